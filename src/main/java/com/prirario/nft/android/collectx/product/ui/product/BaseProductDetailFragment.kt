/*
 * Declares an abstract detail fragment with a typed, nullable payload and passes payload assertion
 * to the host activity.
 */
package com.prirario.nft.android.collectx.product.ui.product

import com.prirario.nft.android.collectx.product.base.BaseProductFragment

/**
 * 详情页
 */
abstract class BaseProductDetailFragment<T> : BaseProductFragment() {

    protected abstract val payload: T?

    protected fun initPayloadAssertionThrow() {
        baseActivity.initPayloadAssertionThrow()
    }

}
