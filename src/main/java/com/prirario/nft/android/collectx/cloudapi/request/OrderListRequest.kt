/*
 * Body of fetchOrderList, wrapping the status filter as its only field.
 */
package com.prirario.nft.android.collectx.cloudapi.request

data class OrderListRequest(
    val status: String,
)
