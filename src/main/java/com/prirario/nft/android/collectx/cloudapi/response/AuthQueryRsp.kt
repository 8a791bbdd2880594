package com.prirario.nft.android.collectx.cloudapi.response

/**
 * 查询当前用户实名认证信息
 */
data class AuthQueryRsp(
    val mobilePhone: String,//手机号码
    val idCard: String,//身份证号码
    val bankNo: String,//银行卡号
    val userName: String//用户名称
)
