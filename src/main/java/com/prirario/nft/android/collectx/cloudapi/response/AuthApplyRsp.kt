package com.prirario.nft.android.collectx.cloudapi.response

/**
 * 申请认证返回对象
 */
data class AuthApplyRsp(
    val orderNo: String,//订单Id
    val signUrl: String,// 认证链接
)
