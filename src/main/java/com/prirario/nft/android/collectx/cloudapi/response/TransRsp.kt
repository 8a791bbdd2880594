/*
 * Holds one transfer record; tokenNum and coverBase are the only nullable fields and may be
 * absent.
 */
package com.prirario.nft.android.collectx.cloudapi.response

data class TransRsp(
    val workId: Long,
    val transType: String,
    val transNum: Int,
    val transTime: String,
    val tokenId: String,
    val rare: String,
    val nickName: String,
    val workName: String,
    val coverPath: String,
    val tokenNum: String?,
    val workType: Int,
    val coverBase: String?
)
