/*
 * Maps numeric error codes to fixed user-facing messages. The map is filled once, when the object
 * is first used. Looking up any code missing from the map, such as 1234, returns the fallback
 * text.
 */
package com.prirario.nft.android.collectx.core.utils

object ErrorMessageHelper{
    /**
     * Keys are unique, but texts are not: 2002 and 3001 share the same message, so a message
     * cannot be mapped back to one code.
     */
    private val errorMap = hashMapOf<Int,String>()
    init {
        errorMap[1001] = "密码试错达到上限，用户被锁定"
        errorMap[1002] = "用户信息必填"
        errorMap[1003] = "格式不正确"
        errorMap[1004] = "用户未实名"
        errorMap[1005] = "信息错误"
        errorMap[1006] = "状态不正常"
        errorMap[2001] = "商品已售罄"
        errorMap[2002] = "参数错误"
        errorMap[2003] = "信息不存在"
        errorMap[3001] = "参数错误"
        errorMap[3002] = "作品不存在"
        errorMap[4001] = "藏品状态异常"
        errorMap[5001] = "兑换码不存在"
        errorMap[5002] = "兑换码已失效"
        errorMap[5003] = "兑换码状态不正常"
        errorMap[6001] = "订单不存在"
        errorMap[6002] = "订单已失效"
        errorMap[6003] = "订单状态异常"
        errorMap[6004] = "订单正在支付"
        errorMap[6005] = "需要绑卡授权"
        errorMap[6006] = "支付超时"
        errorMap[7001] = "授权未完成"
        errorMap[7002] = "未授权"
        errorMap[7003] = "解约失败"
        errorMap[401] = "登录状态已过期"


        errorMap[9000] = "已是最新版本！"
    }


    fun getErrorMessage(errorCode:Int):String{
        // The Elvis fallback keeps the result non-null for any unmapped code, including 0 or
        // negative values.
        return errorMap[errorCode]?:"未知异常"
    }
}
