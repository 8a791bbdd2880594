/*
 * Source-only IntDef for the product detail page's state. Lint accepts only DETAIL, PAY or
 * COMPLETED (0 to 2) or UNKNOWN (-1), and nothing survives to runtime.
 */
package com.prirario.nft.android.collectx.common.annotations

import androidx.annotation.IntDef

/**
 * 商品详情页状态
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(
    ProductDetailOperate.DETAIL,
    ProductDetailOperate.PAY,
    ProductDetailOperate.COMPLETED,
    ProductDetailOperate.UNKNOWN
)
annotation class ProductDetailOperate {
    companion object {
        const val DETAIL = 0
        const val PAY = 1
        const val COMPLETED = 2
        const val UNKNOWN = -1
    }
}
