/*
 * Lists a collection's works in a two-column grid and opens a child detail page when an item is
 * tapped. initView reads the CollectionsInfo argument and sets up the RecyclerView. The first time
 * the fragment becomes visible, requestData fetches the works for the collection id into the
 * adapter while a progress dialog shows. requestData reads mCollectionsInfo, so initView must run
 * before the first visible callback.
 */
package com.prirario.nft.android.collectx.product.ui.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prirario.nft.android.collectx.common.bean.CollectionsChildInfo
import com.prirario.nft.android.collectx.common.bean.CollectionsInfo
import com.prirario.nft.android.collectx.core.commpon.GridItemDecoration
import com.prirario.nft.android.collectx.core.utils.lazyFindView
import com.prirario.nft.android.collectx.product.R
import com.prirario.nft.android.collectx.product.base.BaseProductFragment
import com.prirario.nft.android.collectx.product.ui.adapter.CollectionsProductAdapter
import com.prirario.nft.lib.android.component.widget.recyclerview.NoAlphaDefaultItemAnimator
import com.prirario.nft.lib.android.core.XRouter
import com.prirario.nft.lib.android.foundation.utils.XScreenUtils
import com.prirario.nft.lib.android.rx.XSchedulers
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 藏品详情信息
 */
class CollectionsDetailFragment : BaseProductFragment() {
    companion object {
        private const val KEY_DESC_INFO = "DescInfo"
        private const val KEY_CHILD_INFO = "childInfo"
        /**
         * The child list is nullable and is stored under its key as given.
         */
        fun getInstance(
            info: CollectionsInfo,
            childInfo: ArrayList<CollectionsChildInfo>? = null
        ): CollectionsDetailFragment {
            val bundle = Bundle().apply {
                putParcelable(KEY_DESC_INFO, info)
                putParcelableArrayList(KEY_CHILD_INFO, childInfo)
            }
            return CollectionsDetailFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Reading this before initView assigns it, or when the arguments are null, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mCollectionsInfo: CollectionsInfo

    private val rvProduct: RecyclerView by lazyFindView(R.id.rv_product)
    private val mAdapter by lazy {
        CollectionsProductAdapter()
    }
    /**
     * compareAndSet turns false into true only once, so each fragment instance requests at most
     * one time. The flag is never reset, even when that request fails.
     */
    private val isInit by lazy {
        AtomicBoolean(false)
    }

    override fun onCreateRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_collections_detail, container, false)
    }

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        if (visible) {
            if (isInit.compareAndSet(false, true)) {
                requestData()
            }
        }
    }

    override fun initView() {
        super.initView()
        val args = arguments
        if (args != null) {
            mCollectionsInfo = args.getParcelable<CollectionsInfo>(KEY_DESC_INFO)!!
        }
        rvProduct.adapter = mAdapter
        rvProduct.layoutManager = GridLayoutManager(requireContext(), 2)

        // The span count of 2 matches the GridLayoutManager's columns, and items get 13dp spacing
        // converted to pixels.
        rvProduct.addItemDecoration(GridItemDecoration(2, XScreenUtils.dp2px(13f)))
        rvProduct.itemAnimator = NoAlphaDefaultItemAnimator()

        // The position indexes the adapter's current data. The item's workId goes out as
        // "ProductDetailPayload" along with the whole collection info.
        mAdapter.setOnItemClickListener { _, _, position ->
            XRouter.build("/UserProductService/ProductChildDetailActivity")
                .withAnimationType(XRouter.ENTER_ANIM_TYPE_RI_LO)
                .withLong("ProductDetailPayload", mAdapter.data[position].workId)
                .withParcelable("collectionInfo", mCollectionsInfo)
                .navigation(requireContext())
        }
    }

    private fun requestData() {
        // The progress dialog shows through the reqSuccess hook, and onFinal hides it after both
        // success and failure.
        collectionsService.getCollWorkList(mCollectionsInfo.collectionId)
            .with(this)
            .observeOn(XSchedulers.main())
            .reqSuccess { dialogHelper.showProgress() }
            .success {
                // setList replaces the adapter's items with the returned result.
                mAdapter.setList(it.result)
            }.fail {
                toastError(it)
            }.onFinal {
                dialogHelper.hideProgress()
            }.subscribe()
    }

}
