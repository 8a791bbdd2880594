/*
 * Holds the AES seeds, IVs, key length and mode used for local and network encryption, read as
 * shared settings by other code.
 */
package com.prirario.nft.android.collectx.cloudapi

import com.prirario.nft.lib.android.foundation.utils.XAESUtils

object CloudConstants {

    /**
     * AES加解密本地Key
     */
    const val AES_SEED = "YOUR_AES_SEED"

    /**
     * AES加解密本地IV参数
     */
    const val AES_IV = "1b1a3ec326e9035d"
    val AES_KEY_LENGTH = XAESUtils.AesKeyLength.KEY_LENGTH_128
    val AES_MODE = XAESUtils.AesMode.AEC_CBC_PKCS7PADDING

    /**
     * 网络AES加解密Key
     */
    const val NET_AES_SEED = "YOUR_NET_AES_SEED"

    /**
     * 网络AES加解密IV参数
     */
    const val NET_AES_IV = "ba901d26e1353ec3"
}
