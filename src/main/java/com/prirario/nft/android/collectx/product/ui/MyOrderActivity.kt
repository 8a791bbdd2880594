/*
 * Shows the user's orders as a tab strip above a list. Picking a tab stores its position in
 * mCurrentIndex and calls loadData, which empties the adapter and asks
 * collectionsService.fetchOrderList for the status string tied to that position. onResume reloads
 * the same way. Tapping pay on a row builds a PaymentInfo and opens the product detail screen with
 * the PAY operation.
 */
package com.prirario.nft.android.collectx.product.ui

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.prirario.nft.android.collectx.common.annotations.ProductDetailOperate
import com.prirario.nft.android.collectx.common.bean.PaymentInfo
import com.prirario.nft.android.collectx.core.utils.addOnTabSelectedListenerDslImpl
import com.prirario.nft.android.collectx.core.utils.initToolbar
import com.prirario.nft.android.collectx.product.R
import com.prirario.nft.android.collectx.product.base.BaseProductActivity
import com.prirario.nft.android.collectx.product.ui.adapter.OrderProductAdapter
import com.prirario.nft.lib.android.component.widget.EmptyRecyclerView
import com.prirario.nft.lib.android.component.widget.recyclerview.NoAlphaDefaultItemAnimator
import com.prirario.nft.lib.android.component.widget.recyclerview.decoration.RecycleViewDivider
import com.prirario.nft.lib.android.core.XRouter
import com.prirario.nft.lib.android.rx.XSchedulers
import java.util.concurrent.atomic.AtomicInteger

@Route(path = "/UserProductService/UserMyOrderActivity")
class MyOrderActivity : BaseProductActivity() {

    /**
     * Tab positions. Tabs are added in the order of str_array_my_order_tab, so that array must
     * list its titles in this order.
     */
    companion object {
        // 全部
        const val INDEX_ALL         = 0

        // 待支付
        const val INDEX_WAIT_PAY    = 1

        // 已完成
        const val INDEX_FINISH      = 2

        // 已取消
        const val INDEX_CANCEL      = 3

    }

    /**
     * The lazy view lookups use findViewById, so they must first be read after setContentView in
     * onCreate.
     */
    private val mMainTab: TabLayout by lazy { findViewById(R.id.tab_product) }

    private val mRecyclerView: EmptyRecyclerView by lazy { findViewById(R.id.rv_product) }

    /**
     * The empty text is set once, when initView first reads this field.
     */
    private val mEmptyView: TextView by lazy {
        findViewById<TextView>(R.id.tv_empty_view).apply {
            text = getString(R.string.text_user_my_order_no_data)
        }
    }

    /**
     * Position of the selected tab. It starts at INDEX_ALL and decides which status argument
     * loadData sends.
     */
    private val mCurrentIndex: AtomicInteger by lazy { AtomicInteger(INDEX_ALL) }
    /**
     * The length of this array decides how many tabs are created.
     */
    private val mTitleList: List<String> by lazy {
        resources.getStringArray(R.array.str_array_my_order_tab).asList()
    }


    /**
     * The adapter is handed the activity's lifecycle.
     */
    private val mAdapter by lazy { OrderProductAdapter(lifecycle) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before initView, because the lazy view fields resolve against this layout.
        setContentView(R.layout.activity_user_my_order)

        initToolbar(R.string.user_my_order_title)

        initView()
    }

    private fun initView() {
        // Each title gets a custom tab view, and its position in the list becomes the tab position
        // later read by updateTab.
        for (str in mTitleList) {
            mMainTab.addTab(mMainTab.newTab().apply {
                // The view is inflated with a null parent, and the tab then holds it as its
                // customView.
                customView = layoutInflater.inflate(R.layout.item_user_product_tab, null)
                    .also { view ->
                        view.findViewById<TextView>(R.id.item_title).text = str
                    }
            })
        }

        // Only selection triggers a reload. Unselecting just clears the old tab view's selected
        // state.
        mMainTab.addOnTabSelectedListenerDslImpl {
            onTabSelected {
                it?.run { updateTab(this, true) }
            }

            onTabUnselected {
                it?.run { updateTab(this, false) }
            }
        }
        // TabLayout selects the first tab added while its tab list is empty, before this listener
        // exists. That tab is therefore marked here by hand, which also starts a load.
        mMainTab.getTabAt(mCurrentIndex.get())?.run {
            updateTab(this, true)
        }

        mRecyclerView.run {
            // The empty view is a lazy field, so reading it here is what sets its text.
            setEmptyView(mEmptyView)
            adapter = mAdapter
            layoutManager = LinearLayoutManager(applicationContext)
            itemAnimator = NoAlphaDefaultItemAnimator()
            addItemDecoration(
                RecycleViewDivider.Builder(applicationContext)
                    .setDividerColor(Color.TRANSPARENT)
                    .setDividerHeight(resources.getDimensionPixelOffset(R.dimen.default_space))
                    .build()
            )
        }

        // 设置点击事件
        mAdapter.setGotoPayClickListener { info ->
            val payInfo = PaymentInfo(info.orderNo, info.coverPath, info.workName,
                "${info.factAmt}", info.getCreateTime(), info.issueNum)
            // PaymentInfo is built from the clicked order, with factAmt turned into a string. The
            // detail screen gets the PAY operation and this payload.
            XRouter.build("/ProductService/ActivityProductDetail")
                .withAnimationType(XRouter.ENTER_ANIM_TYPE_RI_LO)
                .withInt("ProductDetailOperate", ProductDetailOperate.PAY)
                .withParcelable("ProductDetailPayload", payInfo)
                .navigation(this)
        }
    }

    override fun onResume() {
        super.onResume()

        // Reloading on each resume refreshes the current tab when the user returns, for example
        // from the detail screen.
        loadData()
    }

    private fun loadData() {
        // Old rows are dropped before every fetch, and setList replaces them only on success. A
        // reply that comes after another tab was chosen is not shown.
        mAdapter.data.clear()
        mAdapter.notifyDataSetChanged()
        val index = mCurrentIndex.get()
        Log.e("TAG", "loadData: mCurrentIndex = ${mCurrentIndex.get()}", )
        // Positions 0 to 3 send "", "0", "2" and "4". Any other position sends no request, so the
        // list stays empty.
        when (mCurrentIndex.get()) {
            INDEX_ALL -> {
                collectionsService.fetchOrderList("")
                    .with(this)
                    .observeOn(XSchedulers.main())
                    .reqSuccess {
                        // showProgress here is paired with hideProgress in onFinal.
                        dialogHelper.showProgress()
                    }
                    .fail(::toastError)
                    .success { result ->
                        if (index == mCurrentIndex.get()) mAdapter.setList(result.result)
                    }
                    .fail(::toastError)
                    .onFinal {
                        dialogHelper.hideProgress()
                    }
                    .subscribe()
            }
            // Same chain as INDEX_ALL, but with its own status string.
            INDEX_WAIT_PAY -> {
                collectionsService.fetchOrderList("0")
                    .with(this)
                    .observeOn(XSchedulers.main())
                    .reqSuccess {
                        dialogHelper.showProgress()
                    }
                    .fail(::toastError)
                    .success { result ->
                        if (index == mCurrentIndex.get()) mAdapter.setList(result.result)
                    }
                    .onFinal {
                        dialogHelper.hideProgress()
                    }
                    .subscribe()
            }
            INDEX_FINISH -> {
                collectionsService.fetchOrderList("2")
                    .with(this)
                    .observeOn(XSchedulers.main())
                    .reqSuccess {
                        dialogHelper.showProgress()
                    }
                    .fail(::toastError)
                    .success { result ->
                        if (index == mCurrentIndex.get()) mAdapter.setList(result.result)
                    }
                    .onFinal {
                        dialogHelper.hideProgress()
                    }
                    .subscribe()
            }
            INDEX_CANCEL -> {
                collectionsService.fetchOrderList("4")
                    .with(this)
                    .observeOn(XSchedulers.main())
                    .reqSuccess {
                        dialogHelper.showProgress()
                    }
                    .fail(::toastError)
                    .success { result ->
                        if (index == mCurrentIndex.get()) mAdapter.setList(result.result)
                    }
                    .onFinal {
                        dialogHelper.hideProgress()
                    }
                    .subscribe()
            }
        }
    }

    /**
     * A tab with INVALID_POSITION is ignored. Toggling isSelected on the custom view changes only
     * how the tab looks.
     */
    private fun updateTab(tab: TabLayout.Tab, selected: Boolean) {
        if (tab.position != TabLayout.Tab.INVALID_POSITION) {
            tab.customView?.isSelected = selected
            if (selected) {
                // The tab position is stored as the index, so a tab at position 1 makes loadData
                // send "0".
                mCurrentIndex.set(tab.position)
                loadData()
            }
        }
    }
}
