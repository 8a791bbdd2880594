/*
 * Shows the list from collectionsService.getCollectionsList in a vertical RecyclerView. Data is
 * fetched on the first visible transition, on pull-to-refresh and on the IPageRefreshableFragment
 * onRefresh call. Each success replaces the adapter's whole list, and either outcome stops the
 * refresh spinner. Item taps are gated on login: logged-out users are sent to login, and logged-in
 * users open one of two detail screens chosen by the item's collectionType.
 */
package com.prirario.nft.android.collectx.product.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.prirario.nft.android.collectx.cloudapi.CloudAPIManager
import com.prirario.nft.android.collectx.common.annotations.ProductSaleType
import com.prirario.nft.android.collectx.common.bean.CollectionType
import com.prirario.nft.android.collectx.core.service.widget.IPageRefreshableFragment
import com.prirario.nft.android.collectx.core.utils.lazyFindView
import com.prirario.nft.android.collectx.product.R
import com.prirario.nft.android.collectx.product.base.BaseProductFragment
import com.prirario.nft.android.collectx.product.ui.adapter.HomeCommonProductAdapter
import com.prirario.nft.lib.android.component.application.XApplication
import com.prirario.nft.lib.android.component.widget.recyclerview.NoAlphaDefaultItemAnimator
import com.prirario.nft.lib.android.component.widget.recyclerview.decoration.RecycleViewDivider
import com.prirario.nft.lib.android.component.widget.recyclerview.decoration.Type
import com.prirario.nft.lib.android.core.XRouter
import com.prirario.nft.lib.android.foundation.utils.XScreenUtils
import com.prirario.nft.lib.android.rx.XSchedulers
import java.util.concurrent.atomic.AtomicBoolean

@Route(path = "/ProductService/ProductSaleFragment")
class HomeCommonProductFragment : BaseProductFragment(), IPageRefreshableFragment {

    private var mPageType: Int = ProductSaleType.NEW_PRODUCTS

    private val rvProduct: RecyclerView by lazyFindView(R.id.rv_product)

    private val refreshLayout: SwipeRefreshLayout by lazyFindView(R.id.refreshLayout)

    private val mAdapter: HomeCommonProductAdapter by lazy { HomeCommonProductAdapter(this.lifecycle) }

    // Data is loaded once, the first time the fragment becomes visible
    private val isInit by lazy { AtomicBoolean(false) }

    /**
     * Passing attachToRoot false returns the inflated view without adding it to the container; the
     * caller of onCreateRootView places it.
     */
    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_home_common_product, container, false)
    }

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        // compareAndSet lets only the first visible transition load data. Later visibility changes
        // never reload; only pull-to-refresh and onRefresh do.
        if (visible && isInit.compareAndSet(false, true)) {
            requestData()
        }
    }

    override fun initView() {
        super.initView()

        // Without arguments, or without the "ProductSale" key, mPageType stays NEW_PRODUCTS.
        if (arguments != null) {
            mPageType = requireArguments().getInt("ProductSale", ProductSaleType.NEW_PRODUCTS)
        }
        // The item is looked up only inside the login-gated lambda, so a logged-out tap never
        // reads the list and just opens login.
        mAdapter.setOnItemClickListener { _, _, position ->
            gotoUserBusinessActivity {
                val info = mAdapter.data[position]
                // SINGLE_PRODUCT items open the child-detail screen with the item as
                // collectionInfo and -1L as ProductDetailPayload. Every other type opens the
                // collections detail screen with the item itself as ProductDetailPayload.
                if (info.collectionType == CollectionType.SINGLE_PRODUCT) {
                    XRouter.build("/UserProductService/ProductChildDetailActivity")
                        .withAnimationType(XRouter.ENTER_ANIM_TYPE_RI_LO)
                        .withLong("ProductDetailPayload", -1L)
                        .withParcelable("collectionInfo", info)
                        .navigation(requireContext())
                } else {
                    XRouter.build("/UserProductService/CollectionsDetailActivity")
                        .withAnimationType(XRouter.ENTER_ANIM_TYPE_RI_LO)
                        .withParcelable("ProductDetailPayload", info)
                        .navigation(xActivity)
                }
            }
        }

        rvProduct.adapter = mAdapter
        rvProduct.layoutManager = LinearLayoutManager(requireContext())
        rvProduct.itemAnimator = NoAlphaDefaultItemAnimator()
        // Transparent dividers of type WITH_TOP_AND_BOTTOM act as spacing rather than visible
        // lines. dp2px converts the height, so 16dp becomes 48px at a density of 3.
        rvProduct.addItemDecoration(
            RecycleViewDivider.Builder(requireContext())
                .setDividerColor(Color.TRANSPARENT)
                .setType(Type.WITH_TOP_AND_BOTTOM)
                .setDividerHeight(XScreenUtils.dp2px(16f))
                .build()
        )

        // Pull-to-refresh, the first visible load and onRefresh all go through requestData, so
        // every path updates the list the same way.
        refreshLayout.setOnRefreshListener { requestData() }
    }

    override fun onRefresh() = requestData()

    /**
     * Calls are not guarded against overlap; a pull during the first load sends a second request.
     * Each success calls setList, so whichever response finishes last decides the list.
     */
    private fun requestData() {
        collectionsService
            .getCollectionsList()
            .with(this)
            .observeOn(XSchedulers.main())
            .reqSuccess {
            }
            .success {
                // setList replaces rather than appends, so a refresh never duplicates items.
                mAdapter.setList(it.result)
                // The spinner is cleared in both success and fail, since onFinal is empty. Setting
                // it false when it was never shown, as on the first load, changes nothing.
                refreshLayout.isRefreshing = false
            }
            .fail {
                // On failure the adapter keeps its previous list, so a failed refresh leaves the
                // old items visible.
                toastError(it)
                refreshLayout.isRefreshing = false
            }
            .onFinal {
            }
            .subscribe()
    }

    /**
     * Runs target only for a logged-in user. Otherwise it opens login and drops the action, so the
     * tap must be repeated after logging in.
     */
    private fun gotoUserBusinessActivity(target: () -> Unit) {
        if (CloudAPIManager.instance.isLoggedIn()) {
            target()
        } else {
            gotoLoginActivity()
        }
    }

    /**
     * With the defaults used here, no activities are finished and login opens with
     * ENTER_ANIM_TYPE_RI_LO. Passing needFinish as true would first finish all activities through
     * XApplication before navigating.
     */
    private fun gotoLoginActivity(needFinish: Boolean = false, animType: Int = XRouter.ENTER_ANIM_TYPE_RI_LO) {
        if (needFinish) {
            XApplication.getInstance().finishAllActivity()
        }
        XRouter.build("/LoginActivity/LoginActivity")
            .withAnimationType(animType)
            .navigation(xActivity)
    }
}
