/*
 * Holds the result of creating an order as an immutable data class, with every field, amounts
 * included, kept as a String.
 */
package com.prirario.nft.android.collectx.cloudapi.response

data class CreateOrderRsp(
    val orderId: String,
    val orderNo: String,
    val userId: String,
    val userName: String,
    val workId: String,
    val collectionId: String,
    val orderAmt: String,
    val disAmt: String,
    val factAmt: String,
    val orderParam: String,
    val collectionType: String
)
