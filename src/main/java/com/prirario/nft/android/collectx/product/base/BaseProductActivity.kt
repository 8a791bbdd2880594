/*
 * Gives product activities an ICollectionsService resolved through XRouter on first access of
 * collectionsService.
 */
package com.prirario.nft.android.collectx.product.base

import com.prirario.nft.android.collectx.core.ui.BaseCoreActivity
import com.prirario.nft.android.collectx.product.service.ICollectionsService
import com.prirario.nft.lib.android.core.XRouter

/**
 *@Function   base class for product activity
 */
open class BaseProductActivity : BaseCoreActivity() {

    private val mCollectionsService: ICollectionsService by lazy {
        XRouter.getServiceByPath(ICollectionsService::class.java, "/ProductDataService/ProductService")
    }

    /**
     * Subclasses reach the service only through this getter, because the lazy delegate is private.
     */
    protected val collectionsService : ICollectionsService
        get() = mCollectionsService


}
