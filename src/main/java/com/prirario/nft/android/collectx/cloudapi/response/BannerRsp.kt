package com.prirario.nft.android.collectx.cloudapi.response

/**
 * These types are non-null, yet Gson can still store null when a key is missing.
 */
data class BannerRsp(
    val id: Int,
    val title: String,//标题
    val imgUrl: String,//url地址
    val status: Int,//状态
    val location: String,//位置
)
