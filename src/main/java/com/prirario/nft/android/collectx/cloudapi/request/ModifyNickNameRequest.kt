/*
 * Immutable request value holding only the nickName to change to.
 */
package com.prirario.nft.android.collectx.cloudapi.request

data class ModifyNickNameRequest(
    val nickName: String,

)
