/*
 * Shows one collection's details. The getInstance factory packs a CollectionsInfo into the
 * fragment arguments, and onLazyInit reads it back, fills the text views, loads the cover and
 * issuer logo with Glide, and sets up click handlers. Tapping the information row opens a web
 * page, and the copy button copies a link. Both the page and the link are built from the
 * configured chain URL plus the contract address. Views are found lazily by id, so they can be
 * used only after onCreateRootView has inflated the layout.
 */
package com.prirario.nft.android.collectx.product.ui.product

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.prirario.nft.android.collectx.common.bean.CollectionsChildInfo
import com.prirario.nft.android.collectx.common.bean.CollectionsInfo
import com.prirario.nft.android.collectx.core.service.IAppConfigService
import com.prirario.nft.android.collectx.core.utils.lazyFindView
import com.prirario.nft.android.collectx.product.R
import com.prirario.nft.android.collectx.product.base.BaseProductFragment
import com.prirario.nft.android.collectx.product.widget.CanBeExpandedTextView
import com.prirario.nft.lib.android.core.XRouter
import com.prirario.nft.lib.android.foundation.XToast
import com.prirario.nft.lib.android.foundation.utils.XClipboardUtils
import jp.wasabeef.glide.transformations.BlurTransformation
import java.text.MessageFormat

class CollectionsDescFragment : BaseProductFragment() {

    companion object {

        /**
         * getInstance writes under these keys and onLazyInit reads under them, so the two must
         * stay identical.
         */
        private const val KEY_DESC_INFO = "DescInfo"
        private const val KEY_CHILD_INFO = "childInfo"

        /**
         * childInfo defaults to null and is put into the bundle even when it is null.
         */
        fun getInstance(
            info: CollectionsInfo,
            childInfo: CollectionsChildInfo? = null
        ): CollectionsDescFragment {
            val bundle = Bundle().apply {
                putParcelable(KEY_DESC_INFO, info)
                putParcelable(KEY_CHILD_INFO, childInfo)
            }
            return CollectionsDescFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Resolved through the router on first access, and that access happens only inside click
     * handlers. If no service is registered at this path, the !! throws when the user taps, not
     * when the page loads.
     */
    private val mAppConfigService: IAppConfigService by lazy {
        XRouter.getServiceByPath(
            IAppConfigService::class.java,
            "/CoreAppConfigService/AppConfigProvide"
        )!!
    }

    /**
     * Stays null until onLazyInit reads the arguments. If there are no arguments it remains null,
     * the views are left unfilled and the copy button does nothing.
     */
    private var mCollectionsInfo: CollectionsInfo? = null

    /**
     * Both image views load the same cover: a blurred, fit-centred copy as the backdrop and a
     * centre-cropped copy on top.
     */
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

    override fun onCreateRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_collections_desc, container, false)
    }

    override fun onLazyInit() {
        super.onLazyInit()
        val args = arguments
        if (args != null) {
            // The !! throws if the bundle lacks this key. A bundle built by getInstance always
            // contains it, because info is non-null there.
            mCollectionsInfo = args.getParcelable<CollectionsInfo>(KEY_DESC_INFO)!!
        }
        mCollectionsInfo?.let {
            tvIssuerName.text = it.issuer
            priceView.text = it.price.toString()
            productNameView.text = it.collectionName
            productDetailView.content = it.collectionDetails
            // If issueNum is a number, MessageFormat applies locale number formatting, so 1000
            // shows with a grouping separator such as 1,000 in an English locale.
            issueSurplusView.text = MessageFormat.format("发售{0}份", it.issueNum)
            Log.e("TAG", "initView: ${it.coverPath}")
            informationView.text = getString(
                R.string.text_user_my_collect_detail_eth_address_information,
                it.contractAddress
            )
            // The lambda captures the CollectionsInfo that was current at init time, and the
            // router passes the full chain URL plus contract address to the web view under the key
            // "keyWebUrl".
            informationView.setOnClickListener { _ ->
                XRouter.build("/UserService/WebViewActivity")
                    .withAnimationType(XRouter.ENTER_ANIM_TYPE_RI_LO)
                    .withString(
                        "keyWebUrl",
                        mAppConfigService.chainUrl + it.contractAddress
                    )
                    .navigation(xActivity)
            }

            // BlurTransformation(30, 25) uses a blur radius of 30 and a sampling factor of 25.
            // Downsampling before blurring keeps the backdrop cheap to render.
            Glide.with(this).load(it.coverPath)
                .fitCenter()
                .apply(RequestOptions.bitmapTransform(BlurTransformation(30, 25)))
                .into(ivProductImageBackground)
            Glide.with(this).load(it.coverPath)
                .centerCrop()
                .into(ivProductImageForeground)

            Glide.with(this).load(it.issuerLogo)
                .centerCrop()
                .into(ivIssuerLogo)
        }

        // The listener is set even when no info was loaded. The click then does nothing, as it
        // also does for an empty contract address. Otherwise it copies the full link, not the bare
        // address, and shows a toast.
        copyButton.setOnClickListener {
            mCollectionsInfo?.let {
                if (it.contractAddress.isNotEmpty()) {
                    XClipboardUtils.copyText(mAppConfigService.chainUrl + it.contractAddress)
                    XToast.toast(requireContext(), "复制成功")
                }
            }
        }
    }

}
