/*
 * Body of CollectionsService.createOrder, in which either id may be null.
 */
package com.prirario.nft.android.collectx.cloudapi.request

data class CreateOrderRequest(
    val collectionId: String?,
    val workId: String?
)
