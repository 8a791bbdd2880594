/*
 * Immutable value carrying bankCardNo, bankUser, mobile and certNo for an authentication
 * application.
 */
package com.prirario.nft.android.collectx.cloudapi.request

data class AuthApplyRequest(
    val bankCardNo: String,
    val bankUser: String,
    val mobile: String,
    val certNo: String
)
