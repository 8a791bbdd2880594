/*
 * Shows the presale collections as a vertical list in which each row holds a pair of items. The
 * first time the fragment becomes visible, and on each pull-to-refresh or onRefresh call,
 * requestData fetches the list from collectionsService, splits it with groupListByQuantity and
 * hands the rows to the adapter. The refresh spinner is stopped in both the success and the fail
 * handler. Tapping an item goes through gotoUserBusinessActivity, which opens a detail screen
 * chosen by collection type when the user is logged in and the login screen otherwise.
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
import com.prirario.nft.android.collectx.common.bean.CollectionType
import com.prirario.nft.android.collectx.common.bean.CollectionsInfo
import com.prirario.nft.android.collectx.core.service.widget.IPageRefreshableFragment
import com.prirario.nft.android.collectx.core.utils.lazyFindView
import com.prirario.nft.android.collectx.product.R
import com.prirario.nft.android.collectx.product.base.BaseProductFragment
import com.prirario.nft.android.collectx.product.ui.adapter.HomePresaleProductAdapter
import com.prirario.nft.lib.android.component.application.XApplication
import com.prirario.nft.lib.android.component.widget.recyclerview.NoAlphaDefaultItemAnimator
import com.prirario.nft.lib.android.component.widget.recyclerview.decoration.RecycleViewDivider
import com.prirario.nft.lib.android.component.widget.recyclerview.decoration.Type
import com.prirario.nft.lib.android.core.XRouter
import com.prirario.nft.lib.android.foundation.utils.XScreenUtils
import com.prirario.nft.lib.android.rx.XSchedulers
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min

@Route(path = "/ProductService/ProductPresaleFragment")
class HomePresaleProductFragment : BaseProductFragment(), IPageRefreshableFragment {

    private val refreshLayout by lazyFindView<SwipeRefreshLayout>(R.id.refreshLayout)
    private val rvProduct by lazyFindView<RecyclerView>(R.id.rv_product)
    /**
     * The adapter passes the tapped CollectionsInfo to this lambda, which hands it to onItemClick.
     */
    private val mAdapter by lazy { HomePresaleProductAdapter { onItemClick(it) } }

    override fun onCreateRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_home_common_product, container, false)
    }

    /**
     * Guards the one-time initial load; compareAndSet flips it from false to true once per
     * fragment instance, so a second visible callback finds it already true.
     */
    private val isInit by lazy { AtomicBoolean(false) }

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        if (visible) {
            // Only the first time the fragment becomes visible starts a load. Later visibility
            // changes never refetch; pull-to-refresh and onRefresh reload instead.
            if (isInit.compareAndSet(false, true)) {
                requestData()
            }
        }
    }

    override fun initView() {
        super.initView()
        rvProduct.adapter = mAdapter
        rvProduct.layoutManager = LinearLayoutManager(requireContext())
        rvProduct.itemAnimator = NoAlphaDefaultItemAnimator()
        // A transparent 16dp divider puts empty space between rows instead of a visible line.
        rvProduct.addItemDecoration(
            RecycleViewDivider.Builder(requireContext())
                .setDividerColor(Color.TRANSPARENT)
                .setType(Type.WITH_TOP_AND_BOTTOM)
                .setDividerHeight(XScreenUtils.dp2px(16f))
                .build()
        )
        // Pull-to-refresh reloads the whole list; the spinner it starts is cleared in
        // requestData's success and fail handlers.
        refreshLayout.setOnRefreshListener { requestData() }
    }

    override fun onRefresh() = requestData()

    private fun onItemClick(coll: CollectionsInfo) {
        // Neither detail screen is opened until the login check in gotoUserBusinessActivity
        // passes.
        gotoUserBusinessActivity {
            if (coll.collectionType == CollectionType.SINGLE_PRODUCT) {
                // Single products go to the child detail screen with the collection under
                // "collectionInfo" and a ProductDetailPayload of -1.
                XRouter.build("/UserProductService/ProductChildDetailActivity")
                    .withAnimationType(XRouter.ENTER_ANIM_TYPE_RI_LO)
                    .withLong("ProductDetailPayload", -1L)
                    .withParcelable("collectionInfo", coll)
                    .navigation(requireContext())
            } else {
                // Here the same "ProductDetailPayload" key carries the collection itself as a
                // Parcelable rather than a Long, so the two target screens read that key as
                // different types.
                XRouter.build("/UserProductService/CollectionsDetailActivity")
                    .withAnimationType(XRouter.ENTER_ANIM_TYPE_RI_LO)
                    .withParcelable("ProductDetailPayload", coll)
                    .navigation(xActivity)
            }
        }
    }

    private fun requestData() {
        // Callbacks are moved to the main thread by observeOn because they update the adapter and
        // the refresh spinner.
        collectionsService.getPreCollList().with(this)
            .observeOn(XSchedulers.main())
            .reqSuccess {

            }
            .success {
                // Each adapter row holds up to two items: 5 collections become rows of 2, 2 and 1.
                mAdapter.setList(groupListByQuantity(it.result, 2))
                refreshLayout.isRefreshing = false
            }
            .fail {
                // On failure the rows already shown stay as they are; only an error toast appears
                // and the spinner stops.
                toastError(it)
                refreshLayout.isRefreshing = false
            }
            .onFinal {  }
            .subscribe()
    }

    private fun gotoUserBusinessActivity(target: () -> Unit) {
        // The login state is read at tap time, so logging in or out takes effect on the next
        // click.
        if (CloudAPIManager.instance.isLoggedIn()) {
            target.invoke()
        } else {
            gotoLoginActivity()
        }
    }

    // Splits the list into consecutive chunks of [quantity] items; the last chunk may be shorter.
    private fun groupListByQuantity(
        targetList: List<CollectionsInfo>,
        quantity: Int
    ): List<List<CollectionsInfo>> {
        // Early exit for an empty result; the loop below would also produce an empty list.
        if (targetList.isEmpty()) return arrayListOf()
        val list = arrayListOf<List<CollectionsInfo>>()
        var i = 0
        while (i < targetList.size) {
            // min clamps the end of the last chunk: for 3 items, i=0 takes [0,2) and i=2 takes
            // [2,min(4,3)) = [2,3). subList returns views into targetList, not copies.
            list.add(targetList.subList(i, min((i + quantity), targetList.size)))
            i += quantity
        }
        return list
    }

    private fun gotoLoginActivity(
        needFinish: Boolean = false,
        anim: Int = XRouter.ENTER_ANIM_TYPE_RI_LO
    ) {
        // In this class it is only called with its defaults, so the back stack is kept and
        // ENTER_ANIM_TYPE_RI_LO is used.
        if (needFinish) {
            XApplication.getInstance().finishAllActivity()
        }
        XRouter.build("/LoginActivity/LoginActivity")
            .withAnimationType(anim)
            .navigation(xActivity)
    }
}
