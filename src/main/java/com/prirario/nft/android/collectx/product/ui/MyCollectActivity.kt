/*
 * Lists the user's collected items in a two-column grid and shows a placeholder text when the list
 * is empty. onCreate sets the layout before calling initView, and the lazily found views depend on
 * that order. initView wires the grid and click handling, then starts loadData, which fetches the
 * list behind a progress dialog and replaces the adapter contents. A tap opens the detail screen
 * only for items whose txStatus is "2" and shows a notice for all others.
 */
package com.prirario.nft.android.collectx.product.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.prirario.nft.android.collectx.core.commpon.GridItemDecoration
import com.prirario.nft.android.collectx.core.utils.initToolbar
import com.prirario.nft.android.collectx.product.R
import com.prirario.nft.android.collectx.product.base.BaseProductActivity
import com.prirario.nft.android.collectx.product.ui.adapter.CollectProductAdapter
import com.prirario.nft.lib.android.component.widget.EmptyRecyclerView
import com.prirario.nft.lib.android.core.XRouter
import com.prirario.nft.lib.android.foundation.utils.XScreenUtils
import com.prirario.nft.lib.android.rx.XSchedulers

@Route(path = "/UserProductService/UserMyCollectActivity")
class MyCollectActivity : BaseProductActivity() {

    /**
     * These lazy lookups resolve against the content view, so they must not be read before
     * setContentView in onCreate.
     */
    private val mRecyclerView: EmptyRecyclerView by lazy { findViewById(R.id.rv_product) }
    private val strNoData: String by lazy { getString(R.string.text_user_my_collect_no_data) }
    /**
     * The placeholder text is applied once, when the view is first accessed.
     */
    private val mEmptyView: TextView by lazy {
        findViewById<TextView>(R.id.tv_empty_view).apply { text = strNoData }
    }
    private val mAdapter: CollectProductAdapter by lazy { CollectProductAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_my_collect)
        initToolbar(R.string.user_my_collect_title)
        initView()
    }

    private fun initView() {
        mRecyclerView.setEmptyView(mEmptyView)
        mRecyclerView.adapter = mAdapter
        // The span count of 2 here must match the one passed to GridItemDecoration on the next
        // line.
        mRecyclerView.layoutManager = GridLayoutManager(applicationContext, 2)
        mRecyclerView.addItemDecoration(GridItemDecoration(2, XScreenUtils.dp2px(13f)))
        // Items are read through mAdapter.data[position], which holds the list last passed to
        // setList in loadData.
        mAdapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
            // Details are only available once the transaction is confirmed (status "2")
            if (mAdapter.data[position].txStatus == "2") {
                XRouter.build("/UserProductService/UserMyCollectDetailActivity")
                    .withAnimationType(XRouter.ENTER_ANIM_TYPE_RI_LO)
                    .withParcelable("CollectDetailId", mAdapter.data[position])
                    .navigation(this)
            } else {
                // Any other status, including null, shows a dismissible notice instead of
                // navigating.
                dialogHelper.getDialogBuilder()
                    .cancelable(true)
                    .autoDismiss(true)
                    .content("交易正在确认中\n成功后可查看详情")
                    .positiveText("我知道了")
                    .show()
            }
        }
        // Loading starts only after the adapter and click listener are in place.
        loadData()
    }

    companion object {
        const val INDEX_MY_COLLECT = 0
        const val INDEX_SALE = 1
    }

     private fun loadData() {
        collectionsService.fetchCollectList().with(this)
            .observeOn(XSchedulers.main())
            .reqSuccess {
                // The progress dialog opened here is closed in onFinal below.
                dialogHelper.showProgress()
            }
            .success {
                // setList replaces the adapter's data rather than appending, so each load shows
                // only the latest server list.
                mAdapter.setList(it.result)
            }
            .fail(this::toastError)
            .onFinal {
                dialogHelper.hideProgress()
            }
            .subscribe()
    }
}
