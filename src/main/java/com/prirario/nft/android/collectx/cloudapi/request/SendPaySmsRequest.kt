/*
 * Body of sendPaySms, naming by orderNo the order whose confirmation SMS is sent.
 */
package com.prirario.nft.android.collectx.cloudapi.request

data class SendPaySmsRequest(
    val orderNo: String,
)
