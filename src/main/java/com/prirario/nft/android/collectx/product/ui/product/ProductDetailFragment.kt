/*
 * Displays one collection's detail and lets the user buy it by creating an order. getInstance
 * packs the collection, an optional child item and a page type derived from it into the arguments.
 * initView unpacks them, stops through initPayloadAssertionThrow when the collection is empty, and
 * sets up the buy button from the sale status. On lazy initialisation it loads the description and
 * detail sub-fragments, but only for the plain collection page type. buy calls the order service
 * and then opens real-name verification, shows an error, or routes to the product detail activity
 * in PAY mode with a PaymentInfo.
 */
package com.prirario.nft.android.collectx.product.ui.product

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IntDef
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.gyf.immersionbar.ktx.statusBarHeight
import com.prirario.nft.android.collectx.common.annotations.ProductDetailOperate
import com.prirario.nft.android.collectx.common.bean.CollectionsChildInfo
import com.prirario.nft.android.collectx.common.bean.CollectionsInfo
import com.prirario.nft.android.collectx.common.bean.CollectionsSaleStatus
import com.prirario.nft.android.collectx.common.bean.PaymentInfo
import com.prirario.nft.android.collectx.core.utils.lazyFindView
import com.prirario.nft.android.collectx.core.utils.initToolbar
import com.prirario.nft.android.collectx.product.R
import com.prirario.nft.lib.android.core.XRouter
import com.prirario.nft.lib.android.foundation.XToast
import com.prirario.nft.lib.android.foundation.utils.XObjectUtils
import com.prirario.nft.lib.android.foundation.utils.XResourceUtils
import com.prirario.nft.lib.android.rx.XSchedulers
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Build it with getInstance, which supplies the arguments read in initView. The constructor stays
 * public so that the fragment manager can recreate the fragment with its saved arguments.
 */
class ProductDetailFragment : BaseProductDetailFragment<CollectionsInfo>() {

    private val tvEmptyViewLazy = lazyFindView<TextView>(R.id.tv_empty_view)
    private val nsvLayoutLazy = lazyFindView<NestedScrollView>(R.id.nsv_layout)
    private val mToolbarLazy = lazyFindView<View>(R.id.base_app_toolbar)

    private val buyButtonLazy = lazyFindView<TextView>(R.id.tv_buy)

    private val mToolbarBackgroundLazy = lazy { ContextCompat.getDrawable(requireContext(), android.R.color.black) }

    /**
     * Sums the status bar height and the theme's action bar size, so for example 72 px plus 168 px
     * gives 240 px; it is resolved once, on first access, because it needs a context.
     */
    private val mTopHeightLazy = lazy {
        statusBarHeight + XResourceUtils.resolveDimension(requireContext(), com.google.android.material.R.attr.actionBarSize)
    }

    private var mChildInfo: List<CollectionsChildInfo>? = null

    private val tvEmptyView get() = tvEmptyViewLazy.value

    private val nsvLayout get() = nsvLayoutLazy.value

    private val mToolbar get() = mToolbarLazy.value

    private val buyButton get() = buyButtonLazy.value

    private val mToolbarBackground get() = mToolbarBackgroundLazy.value
    private val mTopHeight get() = mTopHeightLazy.value

    private lateinit var mCollectionsInfo: CollectionsInfo
    /**
     * Holds COLLECTION or COLLECTION_CHILD as chosen by getInstance; only COLLECTION loads the
     * sub-fragments in onLazyInit.
     */
    @DetailType
    private var mPageType = 0

    override val payload: CollectionsInfo get() = mCollectionsInfo

    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_product_detail, container, false)
    }

    override fun initView() {
        super.initView()

        //设置标题
        this.initToolbar(R.string.product_detail_title)

        //获取参数
        val payload = arguments?.getParcelable<CollectionsInfo>("ProductDetailPayload")
        // as? yields null instead of throwing when nothing was stored or the stored value is not a
        // List.
        mChildInfo = arguments?.getParcelable<Parcelable>(KEY_CHILD_INFO) as? List<CollectionsChildInfo>
        // A missing key falls back to COLLECTION, so the sub-fragments load by default.
        mPageType = arguments?.getInt(KEY_PAGE_TYPE, COLLECTION) ?: COLLECTION

        if (XObjectUtils.isEmpty(payload)){
            initPayloadAssertionThrow()
            return
        }else{
            mCollectionsInfo = payload!!
        }

        buyButton.setOnClickListener {
            buy()
        }
        // Only the waiting and sold-out states change the button. Any other status keeps the
        // layout's text and leaves the button enabled, so a click calls buy.
        when (mCollectionsInfo.saleStatus) {
            CollectionsSaleStatus.WAIT_SALE -> {
                buyButton.text = "待开抢"
                buyButton.isEnabled = false
            }
            CollectionsSaleStatus.SOLD_OUT -> {
                buyButton.text = "已售罄"
                buyButton.isEnabled = false
            }
            else -> {}
        }
        xActivity.runOnUiThread {

        }
    }

    override fun onLazyInit() {
        super.onLazyInit()
        tvEmptyView.visibility = View.GONE
        // A fragment built with a child item (COLLECTION_CHILD) skips both sub-fragments and keeps
        // only what initView set up.
        if (mPageType == COLLECTION) {
            gotoChildInfoDetail()
        }
    }

    private fun gotoChildInfoDetail() {
        loadDescFragment()
        loadDetailFragment()
    }

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)

        //设置标题
        if (visible) {
            setTitle(R.string.product_detail_title)
        }
    }

    /**
     * A source-only IntDef that lets lint restrict mPageType to the two page constants; it has no
     * effect at runtime.
     */
    @IntDef(
            COLLECTION, COLLECTION_CHILD
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class DetailType

    //sub page fragment
    private fun loadDescFragment() {
        //描述
        CollectionsDescFragment.getInstance(mCollectionsInfo).replaceMyselfToFragment(this, R.id.llc_collections_desc)
    }

    private fun loadDetailFragment() {
        //详情
        CollectionsDetailFragment.getInstance(mCollectionsInfo).replaceMyselfToFragment(this, R.id.llc_collections_detail)
    }

    private fun buy() {
        // Requests the order with the collection id as a string and a null second argument. The
        // chain is tied to the view lifecycle and delivers its callbacks on the main thread. The
        // progress dialog is shown in reqSuccess and hidden in onFinal, whatever the outcome.
        collectionsService.createOrder(mCollectionsInfo.collectionId.toString(), null).with(viewLifecycleOwner).observeOn(XSchedulers.main())
            .reqSuccess {
                dialogHelper.showProgress()
            }.fail {
                // 未实名认证时跳转到实名认证页
                if (it.error == 6005) {
                    XRouter.build("/UserVerifiedService/UserVerified")
                        .withAnimationType(XRouter.ENTER_ANIM_TYPE_RI_LO).navigation(xActivity)
                    XToast.toast(requireContext(), "请进行实名认证")
                } else {
                    // Every error code other than 6005 is reported through toastError.
                    toastError(it)
                }
            }.success {
                // The time recorded is the device clock at success.
                val paymentInfo = PaymentInfo(it.result.orderNo, mCollectionsInfo.coverPath,
                    mCollectionsInfo.collectionName, mCollectionsInfo.price.toString(), System.currentTimeMillis(),
                    mCollectionsInfo.issueNum
                )
                // The PaymentInfo holds the new order number plus the cover, name, price as text
                // and issue number copied from the shown collection. It is sent under the same
                // ProductDetailPayload key this fragment reads, with ProductDetailOperate set to
                // PAY.
                XRouter.build("/ProductService/ActivityProductDetail").withAnimationType(XRouter.ENTER_ANIM_TYPE_RI_LO)
                    .withInt("ProductDetailOperate", ProductDetailOperate.PAY).withParcelable("ProductDetailPayload", paymentInfo)
                    .navigation(requireContext())
            }.onFinal {
                dialogHelper.hideProgress()
            }.subscribe()
    }

    companion object {
        private const val COLLECTION = 0
        private const val COLLECTION_CHILD = 1

        private const val KEY_PAGE_TYPE = "pageKey"
        private const val KEY_CHILD_INFO = "childInfo"

        fun getInstance(collectionsInfo: CollectionsInfo, childInfo: CollectionsChildInfo?=null): ProductDetailFragment {
            val bundle = Bundle()
            bundle.putParcelable("ProductDetailPayload", collectionsInfo)
            // The page type follows the child argument: null gives COLLECTION (0), and any child
            // gives COLLECTION_CHILD (1). The child itself is stored even when it is null.
            bundle.putInt(KEY_PAGE_TYPE, if(childInfo == null) COLLECTION else COLLECTION_CHILD)
            bundle.putParcelable(KEY_CHILD_INFO, childInfo)

            val fragment = ProductDetailFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
