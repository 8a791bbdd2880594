/*
 * Body of confirmPay: the order number plus the code from sendPaySms.
 */
package com.prirario.nft.android.collectx.cloudapi.request

data class PayRequest(
    val orderNo: String,
    val smsCode: String //---------验证码
)
