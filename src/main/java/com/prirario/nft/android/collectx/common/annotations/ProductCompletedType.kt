/*
 * Source-retained IntDef that lets lint accept only PAY (0), EXCHANGE (1) or UNKNOWN (-1) where it
 * is applied.
 */
package com.prirario.nft.android.collectx.common.annotations

import androidx.annotation.IntDef

@Retention(AnnotationRetention.SOURCE)
@IntDef(
    ProductCompletedType.PAY,
    ProductCompletedType.EXCHANGE,
    ProductCompletedType.UNKNOWN
)
annotation class ProductCompletedType {
    companion object {
        const val PAY = 0
        const val EXCHANGE = 1
        const val UNKNOWN = -1
    }
}
