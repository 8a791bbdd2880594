/*
 * Pairs the current password, oldPwd, with its replacement in one immutable request.
 */
package com.prirario.nft.android.collectx.cloudapi.request

data class ModifyPasswordRequest(
    val oldPwd: String,
    val password: String,
)
