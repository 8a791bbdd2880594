/*
 * Shows the detail page for one collectible work and lets the user start buying it. onCreate reads
 * the work id and a CollectionsInfo from the intent, then initView fills the static fields and
 * loads the work's details from collectionsService. The detail response is kept in workDetail. The
 * buy button reads it to create an order and then opens the payment screen. The progress dialog is
 * shown when each request starts and hidden in onFinal, whether the request succeeds or fails.
 */
package com.prirario.nft.android.collectx.product.ui

import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.util.Log
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.prirario.nft.android.collectx.cloudapi.response.WorkDetailRsp
import com.prirario.nft.android.collectx.common.annotations.ProductDetailOperate
import com.prirario.nft.android.collectx.common.bean.CollectionsInfo
import com.prirario.nft.android.collectx.common.bean.CollectionsSaleStatus
import com.prirario.nft.android.collectx.common.bean.PaymentInfo
import com.prirario.nft.android.collectx.core.service.IAppConfigService
import com.prirario.nft.android.collectx.core.utils.initToolbar
import com.prirario.nft.android.collectx.core.utils.lazyFindView
import com.prirario.nft.android.collectx.product.R
import com.prirario.nft.android.collectx.product.base.BaseProductActivity
import com.prirario.nft.android.collectx.product.widget.CanBeExpandedTextView
import com.prirario.nft.lib.android.core.XRouter
import com.prirario.nft.lib.android.foundation.XToast
import com.prirario.nft.lib.android.foundation.utils.XClipboardUtils
import com.prirario.nft.lib.android.rx.XSchedulers
import jp.wasabeef.glide.transformations.BlurTransformation
import java.text.MessageFormat
import java.text.SimpleDateFormat

/**
 * Registered with ARouter under this path so other modules can open the page through XRouter
 * without a compile-time dependency.
 */
@Route(path = "/UserProductService/ProductChildDetailActivity")
class ProductChildDetailActivity : BaseProductActivity() {

    /**
     * Resolved lazily on first use; the !! makes any access throw if the provider path is not
     * registered. Its chainUrl is the prefix for both the copied and the opened contract link.
     */
    private val mAppConfigService by lazy {
        XRouter.getServiceByPath(IAppConfigService::class.java, "/CoreAppConfigService/AppConfigProvide")!!
    }

    /**
     * Stays 0 when the extra is absent; -1 makes initView load collection details by collectionId
     * instead of work details.
     */
    private var mCollWorkId: Long = 0L
    /**
     * Read throughout initView and buy(), so the "collectionInfo" extra must be present or the
     * first access throws.
     */
    private lateinit var mCollectionsInfo: CollectionsInfo
    /**
     * Null until the detail request succeeds; buy() reads its workId and, on success, its cover,
     * name, price and issue count.
     */
    private var workDetail: WorkDetailRsp? = null

    private val tvInformation: TextView by lazy {
        findViewById(R.id.tv_information)
    }

    private val ivProductImageBackground by lazyFindView<ImageView>(R.id.iv_product_img_background)
    private val ivProductImageForeground by lazyFindView<ImageView>(R.id.iv_product_img_foreground)

    private val priceView by lazyFindView<TextView>(R.id.tv_price)
    private val productNameView by lazyFindView<TextView>(R.id.tv_product_name)
    private val productDetailView by lazyFindView<CanBeExpandedTextView>(R.id.tv_product_detail)
    private val issueSurplusView by lazyFindView<TextView>(R.id.tv_issue_surplus)
    private val issueCountView by lazyFindView<TextView>(R.id.tv_issue_count)

    private val copyButton: ImageButton by lazyFindView(R.id.copyButton)
    private val imageDetailLayout: LinearLayout by lazyFindView(R.id.imageDetailLayout)
    private val brandSideView: TextView by lazyFindView(R.id.brandSideView)
    private val issuerView: TextView by lazyFindView(R.id.issuerView)
    private val issuerTimeView: TextView by lazyFindView(R.id.issuerTimeView)
    private val issuerNameView: TextView by lazyFindView(R.id.tv_issuer_name)
    private val issuerLogo: ImageView by lazyFindView(R.id.iv_issuer_logo)

    private val buyButton: TextView by lazyFindView(R.id.tv_buy)

    /**
     * Date-only pattern applied to the response's updateTime for the issue-time label.
     */
    private val sdf: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_product_child_detail)
        // Both extras are read before initView, because initView uses them at once.
        if (intent.hasExtra("ProductDetailPayload")) {
            mCollWorkId = intent.getLongExtra("ProductDetailPayload", 0)
        }
        if (intent.hasExtra("collectionInfo")) {
            mCollectionsInfo =
                intent.getParcelableExtra<Parcelable>("collectionInfo") as CollectionsInfo
        }

        this.initView()
    }

    private fun initView() {

        initToolbar(R.string.text_product_detail)

        // The button is enabled only in the detail success handler, so buy() normally runs after
        // workDetail is set.
        this.buyButton.setOnClickListener {
            this.buy()
        }


        Log.e("TAG", "initView: ${mCollectionsInfo.contractAddress}")

        // The string resource is filled with the contract address and parsed as HTML, so markup in
        // the resource is rendered.
        this.tvInformation.text = Html.fromHtml(
            this.getString(
                R.string.text_user_my_collect_detail_eth_address_information,
                mCollectionsInfo.contractAddress
            )
        )

        this.copyButton.setOnClickListener {
            // An empty address copies nothing and shows no toast.
            if ( mCollectionsInfo.contractAddress.isNotEmpty() ) {

                XClipboardUtils.copyText(mAppConfigService.chainUrl + mCollectionsInfo.contractAddress)
                XToast.toast(this, "复制成功")
            }
        }

        // Opens the in-app web view at the same chainUrl plus address that the copy button copies.
        this.tvInformation.setOnClickListener {
            XRouter.build("/UserService/WebViewActivity")
                .withAnimationType(XRouter.ENTER_ANIM_TYPE_RI_LO)
                .withString("keyWebUrl", mAppConfigService.chainUrl + mCollectionsInfo.contractAddress)
                .navigation(this)
        }

        // The condition picks which request to run; both branches share the same chain, so the
        // success handler reads the same fields from either response.
        if ( mCollWorkId == -1L ) {
            this.collectionsService.getCollDetails(mCollectionsInfo.collectionId)
        } else {
            this.collectionsService.workDetail(mCollWorkId)
        }
            .with(this)
            .observeOn(XSchedulers.main())
            .reqSuccess {
                // The progress dialog is shown when the request starts and hidden again in
                // onFinal.
                getDialogHelper().showProgress()
            }
            .success {
                // A null result leaves the page unfilled and the buy button unchanged.
                it.result?.let {
                    this.buyButton.isEnabled = true
                    this.workDetail = it
                    this.issueSurplusView.text = MessageFormat.format("发售{0}份", it.issueNum)
                    this.issueCountView.text = MessageFormat.format("剩余{0}份", it.stockNum)

                    this.brandSideView.text=mCollectionsInfo.producter
                    this.issuerView.text=mCollectionsInfo.issuer
                    // Shows updateTime only to the day, for example 2024-03-05.
                    this.issuerTimeView.text=sdf.format(it.updateTime)

                    this.issuerNameView.text=mCollectionsInfo.issuer
                    Glide.with(this).load(mCollectionsInfo.issuerLogo).centerCrop().into(issuerLogo)


                    //设置购买按钮
                    when (this.mCollectionsInfo.saleStatus) {
                        // For a collection still waiting for sale, preBuy == 1 gives a
                        // priority-buy label and keeps the button enabled. Any other preBuy value
                        // shows the waiting label and disables it. Other sale statuses keep the
                        // enabled state set above.
                        CollectionsSaleStatus.WAIT_SALE -> {
                            this.buyButton.text = if(it.preBuy ==1) "优先购买" else "待开抢"
                            this.buyButton.isEnabled=it.preBuy==1
                        }

                        else -> {}

                    }
                    //如果剩余数量为0，"已售罄"
                    if (it.stockNum == 0) {
                        // This check runs after the sale-status branch, so it overrides it. A
                        // WAIT_SALE work with preBuy 1 but stockNum 0 ends up showing the sold-out
                        // label and disabled.
                        this.buyButton.text = "已售罄"
                        this.buyButton.isEnabled=false
                    }

                    //填充产品信息
                    this.priceView.text = it.workPrice.toString()
                    this.productNameView.text = it.workName
                    this.productDetailView.content = it.workContent

                    // The same cover is loaded twice: blurred and fit-centered as the backdrop
                    // here, and sharp and center-cropped in front below.
                    Glide.with(this)
                        .load(it.coverPath)
                        .fitCenter()
                        .apply(RequestOptions.bitmapTransform(BlurTransformation(30, 25)))
                        .into(ivProductImageBackground)

                    Glide.with(this)
                        .load(it.coverPath)
                        .centerCrop()
                        .into(ivProductImageForeground)

                    //填充产品详情信息
                    //构造详情列表
                    val photosList = it.workPath.split(",")
                    // workPath is a comma-separated list of image URLs, each getting its own
                    // ImageView; an empty workPath splits into one empty path, so one view is
                    // still added.
                    photosList.forEach { path ->
                        val itemImageView = ImageView(this)
                        // Glide loads at original size, and adjustViewBounds with WRAP_CONTENT
                        // height lets each full-width image keep its aspect ratio.
                        itemImageView.adjustViewBounds = true
                        Glide.with(this)
                            .load(path)
                            .override(Target.SIZE_ORIGINAL)
                            .into(itemImageView)
                        // Views are appended, so running this handler again adds a second set of
                        // images below the first.
                        this.imageDetailLayout.addView(
                            itemImageView,
                            LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        )

                    }
                }
            }
            .fail(this::toastError)
            .onFinal {
                // Runs after either success or failure, so the dialog shown in reqSuccess is
                // always dismissed.
                getDialogHelper().hideProgress()
            }
            .subscribe()
    }

    /**
     * Sends the collection id and the loaded work id as strings; if workDetail is null, the work
     * id passed is the text "null".
     */
    private fun buy() {
            //调用创建订单接口
            this.collectionsService.createOrder(this.mCollectionsInfo.collectionId.toString(),this.workDetail?.workId.toString())
                .with(this)
                .observeOn(XSchedulers.main())
                .reqSuccess {
                    getDialogHelper().showProgress()
                }
                .fail {
                    Log.e("TAG", "buy: ${it.subError}")
                    // Error code 6005 opens the user-verification route and shows a prompt; any
                    // other error goes to the shared toastError.
                    if (it?.error == 6005) {
                        XRouter.build("/UserVerifiedService/UserVerified")
                            .withAnimationType(XRouter.ENTER_ANIM_TYPE_RI_LO)
                            .navigation(this)

                        XToast.toast(this, "请进行实名认证")
                    } else {
                        this.toastError(it)
                    }
                }
                .success {
                    //创建支付凭证对象
                    val work = this.workDetail!!
                    // orderNo comes from the createOrder response; the !! above throws if
                    // workDetail was never set.
                    val paymentInfo=PaymentInfo(it.result.orderNo,work.coverPath,work.workName,work.workPrice.toString(),System.currentTimeMillis(),work.issueNum)
                    // The payment info takes cover, name, price and issue count from workDetail,
                    // the work that was ordered, and stamps the current time. Here
                    // "ProductDetailPayload" carries a Parcelable, whereas this activity reads the
                    // same key as a Long.
                    XRouter.build("/ProductService/ActivityProductDetail")
                        .withAnimationType(XRouter.ENTER_ANIM_TYPE_RI_LO)
                        .withInt("ProductDetailOperate", ProductDetailOperate.PAY)
                        .withParcelable("ProductDetailPayload",paymentInfo)
                        .navigation(this)

                }
                .onFinal {
                    // Hides the dialog after success, after the verification redirect, and after
                    // other failures alike.
                    getDialogHelper().hideProgress()
                }
                .subscribe()
    }
}
