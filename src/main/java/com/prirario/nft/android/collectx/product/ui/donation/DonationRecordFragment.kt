/*
 * Shows a list of donation transfer records, with the direction chosen by an int argument that
 * newInstance puts in the fragment's arguments. initView reads that argument, sets up the recycler
 * view with its empty view, adapter, layout manager and spacing, and then calls loadData once.
 * loadData picks the service call for the chosen direction and shows a progress dialog while the
 * request runs. On success it replaces the adapter's list; on failure it shows a toast; in both
 * cases it then hides the dialog.
 */
package com.prirario.nft.android.collectx.product.ui.donation

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.prirario.nft.android.collectx.core.utils.lazyFindView
import com.prirario.nft.android.collectx.product.R
import com.prirario.nft.android.collectx.product.base.BaseProductFragment
import com.prirario.nft.lib.android.component.widget.EmptyRecyclerView
import com.prirario.nft.lib.android.component.widget.recyclerview.decoration.RecycleViewDivider
import com.prirario.nft.lib.android.component.widget.recyclerview.decoration.Type
import com.prirario.nft.lib.android.foundation.utils.XScreenUtils
import com.prirario.nft.lib.android.rx.XSchedulers

class DonationRecordFragment : BaseProductFragment() {

    /**
     * This stays TRANS_TYPE_IN until initView reads the arguments, so loadData must run only after
     * that.
     */
    private var transType = TRANS_TYPE_IN

    private val mRecyclerView by lazyFindView<EmptyRecyclerView>(
        R.id.rv_product
    )

    private val strNoData by lazy {
        getString(R.string.text_user_my_collect_no_data)
    }

    private val mEmptyView by lazyFindView<TextView>(R.id.tv_empty_view)

    //适配器
    private val mAdapter by lazy { DonationRecordAdapter() }

    override fun onCreateRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(
        R.layout.fragment_donation_record,
        container,
        false
    )

    override fun initView() {
        super.initView()

        // If the arguments or the key are missing, the direction falls back to TRANS_TYPE_IN.
        transType = arguments?.getInt(TRANS_TYPE, TRANS_TYPE_IN) ?: TRANS_TYPE_IN

        mEmptyView.text = strNoData

        mRecyclerView.let {
            it.setEmptyView(mEmptyView)
            it.adapter = mAdapter
            it.layoutManager = LinearLayoutManager(xActivity)
            // The divider is transparent and 16dp high, so it only adds a gap and draws nothing
            // visible.
            it.addItemDecoration(
                RecycleViewDivider.Builder(requireContext())
                    .setDividerColor(Color.TRANSPARENT)
                    .setType(Type.WITH_BOTTOM)
                    .setDividerHeight(XScreenUtils.dp2px(16f))
                    .build()
            )
        }

        // The adapter is attached before this call, so the result from loadData lands in a list
        // that is already wired up.
        loadData()
    }

    /**
     * TRANS_TYPE_IN calls transTo. Any other value, not only TRANS_TYPE_OUT, calls transFrom.
     */
    private fun loadData() {
        (
                if (transType == TRANS_TYPE_IN) collectionsService.transTo()
                else collectionsService.transFrom()
                )
            .with(this)
            .observeOn(XSchedulers.main())
            .reqSuccess {
                // onFinal hides this progress dialog after either success or failure.
                dialogHelper.showProgress()
            }
            .success { result ->
                mAdapter.setList(result.result)
            }
            .fail(this::toastError)
            .onFinal {
                dialogHelper.hideProgress()
            }
            .subscribe()
    }

    companion object {
        const val TRANS_TYPE = "transType"

        const val TRANS_TYPE_IN = 0
        const val TRANS_TYPE_OUT = 1

        /**
         * The transType passed here is stored under TRANS_TYPE, which is the key initView reads
         * back.
         */
        fun newInstance(transType: Int): DonationRecordFragment {
            val fragment = DonationRecordFragment()
            val args = Bundle()
            args.putInt(TRANS_TYPE, transType)
            fragment.arguments = args
            return fragment
        }
    }
}
