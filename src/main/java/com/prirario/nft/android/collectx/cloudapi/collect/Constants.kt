package com.prirario.nft.android.collectx.cloudapi.collect

/**
 * HH is the 24-hour clock in DEFAULT_DATE_FORMAT, and seconds are not included.
 */
object Constants {

    /**
     * 设置的请求超时时间
     */
    const val HEADER_TIMEOUT = "Time-Out"

    /**
     * 本地存储数据的shared preference key
     */
    const val SP_KEY_PUBLIC_KEY = "public_key"

    /**
     * Header 中 token 使用的 key
     */
    const val HEADER_TOKEN = "Authorization"

    /**
     * AES加解密本地Key
     */
    const val SEED = "YOUR_SEED"

    /**
     * AES加解密本地IV参数
     */
    const val AES_OFFSET = "0000000000000000"

    /**
     * 默认日期格式
     */
    const val DEFAULT_DATE_FORMAT = "yyyy-MM-dd HH:mm"
}
