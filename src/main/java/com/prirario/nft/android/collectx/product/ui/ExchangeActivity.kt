/*
 * Lets the user redeem a typed exchange code. A tap on the confirm view trims the input and sends
 * it to collectionsService.exchange, with a progress dialog around the request. On success it
 * opens the product detail screen in its completed state with the code as payload, then backs out
 * of this screen; on failure it shows a toast. Both views are looked up lazily, so they are first
 * resolved in initView, after setContentView has inflated the layout.
 */
package com.prirario.nft.android.collectx.product.ui

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.prirario.nft.android.collectx.common.annotations.ProductCompletedType
import com.prirario.nft.android.collectx.common.annotations.ProductDetailOperate
import com.prirario.nft.android.collectx.core.utils.initToolbar
import com.prirario.nft.android.collectx.product.R
import com.prirario.nft.android.collectx.product.base.BaseProductActivity
import com.prirario.nft.lib.android.core.XRouter
import com.prirario.nft.lib.android.foundation.XToast
import com.prirario.nft.lib.android.rx.XSchedulers
import com.umeng.analytics.MobclickAgent

@Route(path = "/UserProductService/ExchangeActivity")
class ExchangeActivity : BaseProductActivity() {

    private val confirmExchangeView: TextView by lazy { findViewById(R.id.tv_confirm_exchange) }

    private val exchangeCodeEdit: EditText by lazy { findViewById(R.id.et_exchange_code) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exchange)
        initToolbar(R.string.text_exchange_code)

        initView()
    }

    private fun initView() {
        confirmExchangeView.setOnClickListener{
            confirmExchange()
        }
    }

    private fun confirmExchange() {
        // Trimming sends input such as "  AB12 " as "AB12". Whitespace-only input becomes empty
        // and is dropped by the check below, with no request and no message.
        val code = exchangeCodeEdit.text.toString().trim()
        if (code.isNotEmpty()) {
            collectionsService.exchange(code)
                .with(this)
                .observeOn(XSchedulers.main())
                .reqSuccess {
                    dialogHelper.showProgress()
                }
                .success {
                    // The analytics event is recorded only after a successful exchange, before
                    // navigation starts.
                    MobclickAgent.onEvent(this, "1008")

                    // The detail screen gets the same trimmed code as ProductDetailPayload, along
                    // with COMPLETED and EXCHANGE as its operate and completed-sub extras.
                    XRouter.build("/ProductService/ActivityProductDetail")
                        .withAnimationType(XRouter.ENTER_ANIM_TYPE_RI_LO)
                        .withInt("ProductDetailOperate", ProductDetailOperate.COMPLETED)
                        .withString("ProductDetailPayload", code)
                        .withInt("ProductCompletedSub", ProductCompletedType.EXCHANGE)
                        .navigation(this)
                    // Called after navigation is started, so the exchange screen is left once the
                    // detail screen is on its way.
                    onBackPressed()
                }
                .fail {
                    XToast.toast(this, "兑换失败")
                }
                .onFinal {
                    // Pairs with the showProgress call in reqSuccess, so the dialog is not left on
                    // screen after the request.
                    dialogHelper.hideProgress()
                }
                .subscribe()
        }
    }

}
