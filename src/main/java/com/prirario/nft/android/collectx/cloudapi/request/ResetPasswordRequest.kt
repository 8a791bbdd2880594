/*
 * Carries the mobile number, new password and verification code for a password reset.
 */
package com.prirario.nft.android.collectx.cloudapi.request

data class ResetPasswordRequest(
    val mobile: String,
    val password: String,
    val verifyCode: String
)
