/*
 * Source-retained IntDef that lets lint flag any annotated Int other than NEW_PRODUCTS (0) or
 * PRE_SALE_PRODUCTS (1).
 */
package com.prirario.nft.android.collectx.common.annotations

import androidx.annotation.IntDef

/**
 * 商品销售类型
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(
    ProductSaleType.NEW_PRODUCTS,
    ProductSaleType.PRE_SALE_PRODUCTS
)

annotation class ProductSaleType {
    companion object {
        //新品销售
        const val NEW_PRODUCTS = 0
        //预售
        const val PRE_SALE_PRODUCTS = 1
    }
}
