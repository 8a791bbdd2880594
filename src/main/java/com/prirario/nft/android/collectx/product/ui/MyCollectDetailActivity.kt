/*
 * Shows the details of one owned collectible that arrives as a Parcelable extra under
 * "CollectDetailId". onCreate stores it, and initView fills the text views, loads the cover and
 * issuer images with Glide and sets the click handlers. The `coverUrl` getter picks the image path
 * from `workType`. The chain link joins the config service's `chainUrl`, the contract address,
 * "?a=" and the token id; it is used both to open the web view and to copy to the clipboard.
 */
package com.prirario.nft.android.collectx.product.ui

import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.prirario.nft.android.collectx.common.bean.CollectInfo
import com.prirario.nft.android.collectx.core.service.IAppConfigService
import com.prirario.nft.android.collectx.core.utils.getSafeStr
import com.prirario.nft.android.collectx.core.utils.initToolbar
import com.prirario.nft.android.collectx.core.utils.lazyFindView
import com.prirario.nft.android.collectx.product.R
import com.prirario.nft.android.collectx.product.base.BaseProductActivity
import com.prirario.nft.lib.android.core.XRouter
import com.prirario.nft.lib.android.foundation.XToast
import com.prirario.nft.lib.android.foundation.utils.XClipboardUtils

import java.text.MessageFormat

import jp.wasabeef.glide.transformations.BlurTransformation

@Route(path = "/UserProductService/UserMyCollectDetailActivity")
class MyCollectDetailActivity: BaseProductActivity() {
    private var mCollectInfo: CollectInfo? = null
    private val tvInformation:TextView by lazy { findViewById<TextView>(R.id.tv_information) }
    private val donationButton:TextView by lazy { findViewById<TextView>(R.id.tv_donation) }
    private val tvToken: TextView by lazy {
        findViewById(R.id.tv_token)
    }

    private val ivProductImageBackground: ImageView by lazyFindView(R.id.iv_product_img_background)
    private val ivProductImageForeground: ImageView by lazyFindView(R.id.iv_product_img_foreground)
    private val priceView: TextView by lazyFindView(R.id.tv_price)
    private val payTimeView: TextView by lazyFindView(R.id.tv_pay_time)
    private val productNameView: TextView by lazyFindView(R.id.tv_product_name)
    private val tvIssuerName: TextView by lazyFindView(R.id.tv_issuer_name)
    private val ivIssuerLogo:ImageView by lazyFindView(R.id.iv_issuer_logo)
    private val ivRare:ImageView by lazyFindView(R.id.iv_rare)
    private val copyButton: ImageButton by lazyFindView(R.id.copyButton)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_my_collect_detail)
        // The `!!` throws if the extra is missing, so the field is set before initView reads it.
        // initView must run after this line.
        mCollectInfo = intent.getParcelableExtra<CollectInfo>("CollectDetailId")!!

        initView()
    }

    private fun initView() {
        initToolbar(R.string.user_my_collect_title_detail)
        mCollectInfo?.let { collect: CollectInfo ->
            productNameView.text = MessageFormat.format("{0} #{1}",collect.workName, collect.tokenNum)
            priceView.text = String.format("发行价格：%s", collect.workPrice)
            payTimeView.text = String.format("购入时间：%s", collect.sellTime)
            tvIssuerName.text = collect.issuer
            // Only a txStatus of exactly "2" shows the donation button. Any other value, null
            // included, hides it with INVISIBLE, which keeps its layout space.
            if(collect.txStatus !="2"){
                donationButton.visibility = View.INVISIBLE
            }else{
                donationButton.visibility = View.VISIBLE
            }

            // "3" and "4" each get their own flag drawable; every other value, null included,
            // falls back to the normal flag.
            when(collect.rare){
                "3"->ivRare.setImageResource(R.drawable.icon_rare_flag)
                "4"->ivRare.setImageResource(R.drawable.icon_epic_flag)
                else-> ivRare.setImageResource(R.drawable.icon_rare_normal_flag)
            }

            // 实际产品封面链接
            Glide.with(this).load(coverUrl).fitCenter()
                    .apply(RequestOptions.bitmapTransform(BlurTransformation(30, 25)))
                    .into(ivProductImageBackground)
            // `coverUrl` is a computed getter, so it runs again here and logs again. The
            // background copy above is blurred with BlurTransformation(radius 30, sampling 25),
            // while this copy is shown sharp and center-cropped.
            Glide.with(this).load(coverUrl).centerCrop()
                .into(ivProductImageForeground)
            Glide.with(this).load(collect.issuerUrl).centerCrop()
                    .into(ivIssuerLogo)
        }
        // Both string resources take the value as a format argument and are passed through
        // Html.fromHtml, so any markup in them is rendered.
        tvInformation.text = Html.fromHtml(getString(R.string.text_user_my_collect_detail_eth_address_information, mCollectInfo?.contractAddr))
        tvToken.text = Html.fromHtml(getString(R.string.text_user_my_collect_detail_token, mCollectInfo?.tokenId))
        // The target URL is built at click time, so it always uses the current `mCollectInfo` and
        // config.
        tvInformation.setOnClickListener{
            XRouter.build("/UserService/WebViewActivity")
                 .withAnimationType(XRouter.ENTER_ANIM_TYPE_RI_LO)
                    .withString("keyWebUrl",mAppConfigService.chainUrl+mCollectInfo?.contractAddr+"?a="+mCollectInfo?.tokenId.getSafeStr())
                    .navigation(this)
        }
        //复制url 到剪贴板
        copyButton.setOnClickListener{
            // Copying happens only when a contract address exists. Otherwise the click does
            // nothing and no toast appears.
            if(mCollectInfo!=null&&mCollectInfo!!.contractAddr.isNotEmpty()){
                XClipboardUtils.copyText(mAppConfigService.chainUrl+mCollectInfo?.contractAddr+"?a="+mCollectInfo?.tokenId.getSafeStr())
                XToast.toast(this, "复制成功")
            }

        }
        // Passes the whole object under the same key this activity reads, so the next screen can
        // read it the same way.
        donationButton.setOnClickListener{
            XRouter.build("/UserProductService/DonationActivity")
                .withAnimationType(XRouter.ENTER_ANIM_TYPE_RI_LO)
                .withParcelable("CollectDetailId", mCollectInfo)
                .navigation(this)
        }
    }

    /**
     * Recomputed on every read. When workType is 1, each "{}" in coverBase is replaced by
     * tokenNum, so "img/{}.png" with tokenNum "12" becomes "img/12.png". Other types use
     * coverPath, and a null item gives "".
     */
    private val coverUrl: String
        get() {
            Log.e("TAG", "getCoverUrl: ${mCollectInfo?.workType}")
            if (mCollectInfo == null) {
                return ""
            }
            val path: String = if (mCollectInfo!!.workType == 1) {
                mCollectInfo!!.coverBase.replace("{}", mCollectInfo!!.tokenNum)
            } else {
                mCollectInfo!!.coverPath
            }
            Log.e("TAG", "getCoverUrl: ${mCollectInfo?.workType} ; path = $path")
            return path
        }

    /**
     * Resolved from the router on first use, which is the first click that needs `chainUrl`. The
     * `!!` throws if no service is registered at that path.
     */
    private val mAppConfigService: IAppConfigService by lazy {
        XRouter.getServiceByPath(
            IAppConfigService::class.java,
            "/CoreAppConfigService/AppConfigProvide"
        )!!
    }

}
