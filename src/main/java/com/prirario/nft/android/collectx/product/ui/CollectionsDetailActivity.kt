/*
 * Shows one collection that arrives as a parcel in the launching intent, fills its header views,
 * and lists the collection's works in a two-column grid. onCreate stores the parcel in
 * mCollectionsInfo and then calls initView, which binds the views, sets the click handlers and
 * starts requestData. requestData fetches the work list and fills the adapter. Tapping buy calls
 * buy, which creates an order and then opens a payment screen with a PaymentInfo built from the
 * order number and the stored collection. Tapping a grid item opens a child detail screen with
 * that work's id and the same collection.
 */
package com.prirario.nft.android.collectx.product.ui

import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.prirario.nft.android.collectx.common.annotations.ProductDetailOperate
import com.prirario.nft.android.collectx.common.bean.CollectionType
import com.prirario.nft.android.collectx.common.bean.CollectionsInfo
import com.prirario.nft.android.collectx.common.bean.CollectionsSaleStatus
import com.prirario.nft.android.collectx.common.bean.PaymentInfo
import com.prirario.nft.android.collectx.core.commpon.GridItemDecoration
import com.prirario.nft.android.collectx.core.service.IAppConfigService
import com.prirario.nft.android.collectx.core.utils.initToolbar
import com.prirario.nft.android.collectx.core.utils.lazyFindView
import com.prirario.nft.android.collectx.product.R
import com.prirario.nft.android.collectx.product.base.BaseProductActivity
import com.prirario.nft.android.collectx.product.ui.adapter.CollectionsProductAdapter
import com.prirario.nft.android.collectx.product.widget.CanBeExpandedTextView
import com.prirario.nft.lib.android.component.widget.recyclerview.NoAlphaDefaultItemAnimator
import com.prirario.nft.lib.android.core.XRouter
import com.prirario.nft.lib.android.foundation.XToast
import com.prirario.nft.lib.android.foundation.utils.XClipboardUtils
import com.prirario.nft.lib.android.foundation.utils.XScreenUtils
import com.prirario.nft.lib.android.rx.XSchedulers
import java.text.MessageFormat
import jp.wasabeef.glide.transformations.BlurTransformation

@Route(path = "/UserProductService/CollectionsDetailActivity")
class CollectionsDetailActivity : BaseProductActivity() {
    /**
     * Set once in onCreate from the intent extra. Stays null when the extra is absent, and every
     * binding, order and request step below then does nothing for the collection.
     */
    private var mCollectionsInfo: CollectionsInfo? = null
    private val buyLayout by lazyFindView<RelativeLayout>(R.id.layout_buy)
    private val buyButton by lazyFindView<TextView>(R.id.tv_buy)
    private val ivProductImageBackground by lazyFindView<ImageView>(R.id.iv_product_img_background)
    private val ivProductImageForeground by lazyFindView<ImageView>(R.id.iv_product_img_foreground)
    private val priceView by lazyFindView<TextView>(R.id.tv_price)
    private val productNameView by lazyFindView<TextView>(R.id.tv_product_name)
    private val productDetailView by lazyFindView<CanBeExpandedTextView>(R.id.tv_product_detail)
    private val issueSurplusView by lazyFindView<TextView>(R.id.tv_issue_surplus)
    private val issueCountView by lazyFindView<TextView>(R.id.tv_issue_count)
    private val informationView by lazyFindView<TextView>(R.id.tv_information)
    private val copyButton by lazyFindView<ImageButton>(R.id.copyButton)
    private val tvIssuerName by lazyFindView<TextView>(R.id.tv_issuer_name)
    private val ivIssuerLogo by lazyFindView<ImageView>(R.id.iv_issuer_logo)
    private val rvProduct by lazyFindView<RecyclerView>(R.id.rv_product)
    /**
     * A single adapter instance, shared by the RecyclerView setup, requestData's result and the
     * item click lookup.
     */
    private val mAdapter by lazy { CollectionsProductAdapter() }
    /**
     * Resolved on first use, which is a click on the address text or the copy button. The non-null
     * assertion throws at that moment if the router returns no service for this path.
     */
    private val mAppConfigService: IAppConfigService by lazy {
        XRouter.getServiceByPath(IAppConfigService::class.java, "/CoreAppConfigService/AppConfigProvide")!!
    }

    /**
     * The order matters here. The layout is set and the payload is read before initView, because
     * initView reads every view field and mCollectionsInfo.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_collections_detail)
        initToolbar(R.string.product_detail_title)
        ImmersionBar.with(this, false)
            .navigationBarColor(android.R.color.white)
            .init()
        mCollectionsInfo = intent.getParcelableExtra<CollectionsInfo>("ProductDetailPayload")

        initView()
    }

    /**
     * Public, but only onCreate calls it in this code. It wires listeners and starts the network
     * request, so calling it again would attach a second item decoration and fetch the list again.
     */
    fun initView() {
        mCollectionsInfo?.also { productInfo: CollectionsInfo ->
            if (productInfo.collectionType == CollectionType.COLLECTION) {
                // Only hides the buy area. The click listener below is still attached.
                buyLayout.visibility = View.GONE
            }
            buyButton.setOnClickListener { buy() }
            // Only the waiting and sold-out states change the button, with a fixed label and
            // disabled. Every other status keeps the layout's default text and leaves the button
            // enabled.
            when (productInfo.saleStatus) {
                CollectionsSaleStatus.WAIT_SALE -> {
                    buyButton.text = "待开抢"
                    buyButton.isEnabled = false
                }
                CollectionsSaleStatus.SOLD_OUT -> {
                    buyButton.text = "已售罄"
                    buyButton.isEnabled = false
                }
                else -> {

                }
            }
            tvIssuerName.text = productInfo.issuer
            priceView.text = productInfo.price.toString()
            productNameView.text = productInfo.collectionName
            productDetailView.content = productInfo.collectionDetails
            // MessageFormat inserts issueNum into the {0} slot. For an issueNum of 500, the text
            // reads with 500 in place of the placeholder.
            issueSurplusView.text = MessageFormat.format("发售{0}份", productInfo.issueNum)
            // The remaining-count text is only set when stockNum is positive. At zero or below,
            // the view keeps whatever text the layout gives it.
            if (productInfo.stockNum > 0) {
                issueCountView.text = MessageFormat.format("剩余{0}份", productInfo.stockNum)
            }
            Log.e("TAG", "initView: ${productInfo.coverPath}" )
            // The contract address is inserted into a string resource, and the result is parsed as
            // HTML, so that resource may carry markup.
            informationView.text = Html.fromHtml(
                getString(
                    R.string.text_user_my_collect_detail_eth_address_information,
                    productInfo.contractAddress
                )
            )
            // Opens the in-app web view at chainUrl plus the contract address, which is the same
            // URL the copy button puts on the clipboard.
            informationView.setOnClickListener { v: View? ->
                XRouter.build("/UserService/WebViewActivity")
                    .withAnimationType(XRouter.ENTER_ANIM_TYPE_RI_LO)
                    .withString(
                        "keyWebUrl",
                        mAppConfigService.chainUrl + productInfo.contractAddress
                    )
                    .navigation(this)
            }
            // 绑定图片信息
            Glide.with(this)
                .load(productInfo.coverPath)
                .fitCenter()
                .apply(RequestOptions.bitmapTransform(BlurTransformation(30, 25)))
                .into(ivProductImageBackground)
            // The same cover image is loaded twice. The fitCenter copy above is blurred with
            // BlurTransformation into the background view, and this centerCrop copy fills the
            // foreground view unaltered.
            Glide.with(this)
                .load(productInfo.coverPath)
                .centerCrop()
                .into(ivProductImageForeground)
            Glide.with(this)
                .load(productInfo.issuerLogo)
                .centerCrop()
                .into(ivIssuerLogo)



        }
        // Set even when there is no collection. The guard then skips copying when the info is null
        // or the contract address is empty, so no toast appears in those cases.
        copyButton.setOnClickListener { v: View? ->
            if (mCollectionsInfo != null && mCollectionsInfo!!.contractAddress.length > 0) {
                XClipboardUtils.copyText(mAppConfigService.chainUrl + mCollectionsInfo!!.contractAddress)
                XToast.toast(this@CollectionsDetailActivity, "复制成功")
            }

        }
        rvProduct.apply {
            adapter = mAdapter
            // Two columns here, matching the span count passed to GridItemDecoration, with 13dp
            // converted to pixels for the spacing.
            layoutManager = GridLayoutManager(this@CollectionsDetailActivity, 2)
            addItemDecoration(GridItemDecoration(2, XScreenUtils.dp2px(13f)))
            itemAnimator = NoAlphaDefaultItemAnimator()
        }
        // Runs before the item click listener is set. That is harmless, because the listener reads
        // mAdapter.data at click time.
        requestData()

        // The position indexes the adapter's current list, so the work id sent comes from whatever
        // the latest requestData call stored.
        mAdapter.setOnItemClickListener { _, _, position ->
            XRouter.build("/UserProductService/ProductChildDetailActivity")
                .withAnimationType(XRouter.ENTER_ANIM_TYPE_RI_LO)
                .withLong(
                    "ProductDetailPayload",
                    mAdapter.data[position].workId,
                )
                .withParcelable(
                    "collectionInfo",
                    mCollectionsInfo
                )
                .navigation(this@CollectionsDetailActivity)
        }
    }

    /**
     * Each call sends a new createOrder request with the collection id as a string and a null
     * second argument. Nothing in this code blocks repeated taps, apart from the button being
     * disabled in the waiting and sold-out states.
     */
    private fun buy() {
        mCollectionsInfo?.also { productInfo: CollectionsInfo ->
            collectionsService.createOrder(productInfo.collectionId.toString(),null)
                .with(this)
                .observeOn(XSchedulers.main())
                .reqSuccess { dialogHelper.showProgress() }
                .fail { result ->
                    if (result.error ==6005){
                                    // When the failure code is 6005, the user is sent to the
                                    // verification screen and shown a toast, instead of the
                                    // generic error toast.
                                    XRouter.build("/UserVerifiedService/UserVerified")
                                        .withAnimationType(XRouter.ENTER_ANIM_TYPE_RI_LO).navigation(this@CollectionsDetailActivity)
                                    XToast.toast(this@CollectionsDetailActivity, "请进行实名认证")
                    }else{
                        this@CollectionsDetailActivity.toastError(result)
                    }
                }
                .success { result ->
                    val orderRsp = result.result
                    // This is built entirely on the client. Only orderNo comes from the server,
                    // the timestamp is the device's current time, and the price is passed as the
                    // string form of productInfo.price.
                    val paymentInfo = PaymentInfo(
                        orderRsp.orderNo,
                        productInfo.coverPath,
                        productInfo.collectionName,
                        productInfo.price.toString(),
                        System.currentTimeMillis(),
                        productInfo.issueNum
                    )
                    // The PAY operate flag tells the target screen to treat the parcel as a
                    // PaymentInfo.
                    XRouter.build("/ProductService/ActivityProductDetail")
                        .withAnimationType(XRouter.ENTER_ANIM_TYPE_RI_LO)
                        .withInt("ProductDetailOperate", ProductDetailOperate.PAY)
                        .withParcelable(
                            "ProductDetailPayload",
                            paymentInfo
                        )
                        .navigation(this@CollectionsDetailActivity)
                }
                .onFinal { dialogHelper.hideProgress() }
                .subscribe()
        }
    }

    /**
     * This has the same progress-dialog lifecycle as buy: it is shown when the request starts and
     * hidden in onFinal after either success or failure. On success the adapter's whole list is
     * replaced by the returned works.
     */
    private fun requestData() {
        mCollectionsInfo?.also { productInfo: CollectionsInfo ->
            collectionsService.getCollWorkList(productInfo.collectionId)
                .with(this)
                .observeOn(XSchedulers.main())
                .reqSuccess { dialogHelper.showProgress() }
                .success { result ->
                    //设置数据
                    mAdapter.setList(result.result)
                }
                .fail { result ->
                    this@CollectionsDetailActivity.toastError(result)
                }
                .onFinal { dialogHelper.hideProgress() }
                .subscribe()
        }
    }

}
