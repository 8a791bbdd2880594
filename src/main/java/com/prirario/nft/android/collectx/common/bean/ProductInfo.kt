/*
 * Holds one mutable product id, an empty string until set.
 */
package com.prirario.nft.android.collectx.common.bean

class ProductInfo {
    var productId: String = ""
}
