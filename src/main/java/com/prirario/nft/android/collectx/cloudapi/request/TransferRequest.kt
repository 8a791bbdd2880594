package com.prirario.nft.android.collectx.cloudapi.request

/**
 * 转赠藏品需要参数
 */
data class TransferRequest(val workId: Long, val mobile: String, val tokenId: String)
