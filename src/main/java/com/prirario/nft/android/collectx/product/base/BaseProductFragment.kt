/*
 * Base for fragments hosted by ProductDetailActivity. It resolves ICollectionsService lazily
 * through XRouter and forwards fragment replacement and toolbar titles to the host activity. Every
 * helper goes through baseActivity, so calling one while attached to another activity throws
 * IllegalStateException.
 */
package com.prirario.nft.android.collectx.product.base

import com.prirario.nft.android.collectx.core.ui.BaseCoreActivity
import com.prirario.nft.android.collectx.core.ui.BaseCoreFragment
import com.prirario.nft.android.collectx.core.utils.setToolbarTitle
import com.prirario.nft.android.collectx.product.service.ICollectionsService
import com.prirario.nft.android.collectx.product.ui.ProductDetailActivity
import com.prirario.nft.lib.android.core.XRouter

/**
 *@Function  base fragment of the product feature
 */
abstract class BaseProductFragment : BaseCoreFragment() {

    private val mCollectionsService: ICollectionsService by lazy {
        // The !! makes a missing route fail with NullPointerException on first use.
        XRouter.getServiceByPath(ICollectionsService::class.java, "/ProductDataService/ProductService")!!
    }

    protected val collectionsService : ICollectionsService
        get() = mCollectionsService

    protected val baseActivity : ProductDetailActivity
    get() {
       // The check runs on every access with no caching, so it always tests the current host.
       val activity = super.getXActivity()
        if (activity is ProductDetailActivity) {
            return activity
        } else {
            throw IllegalStateException("${this.javaClass} need attach from " +
                    "${ProductDetailActivity::class.java.name}!")
        }
    }

    protected fun replaceFragmentToActivity(fragment: BaseProductFragment) {
        baseActivity.replaceFragmentToActivity(fragment)
    }

    /**
     * Resolves the string resource id, then delegates to the String overload.
     */
    protected fun setTitle(title: Int) {
        setTitle(getString(title))
    }

    protected fun setTitle(title: String) {
        baseActivity.setToolbarTitle(title)
    }
}
