/*
 * Immutable value holder for a user's numeric ID, nickname and avatar string.
 */
package com.prirario.nft.android.collectx.cloudapi.response

data class UserInfoRsp(
        val userId: Long,
        val nickName: String,
        val avatar: String
)
