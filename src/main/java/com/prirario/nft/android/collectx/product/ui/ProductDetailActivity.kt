/*
 * Hosts one of three product screens in a single container, chosen by the int extra
 * "ProductDetailOperate" that onCreate reads. A missing or UNKNOWN operation shows an error toast
 * and finishes the activity before any fragment is built. Otherwise initView builds a detail, pay
 * or payment-completed fragment from the "ProductDetailPayload" extra and swaps it into
 * fl_product_container. Back presses pop the fragment back stack until one entry or fewer remains,
 * and then close the activity.
 */
package com.prirario.nft.android.collectx.product.ui

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.prirario.nft.android.collectx.common.annotations.ProductCompletedType
import com.prirario.nft.android.collectx.common.annotations.ProductDetailOperate
import com.prirario.nft.android.collectx.common.bean.PaymentInfo
import com.prirario.nft.android.collectx.core.utils.replaceMyselfToActivityWithAnim
import com.prirario.nft.android.collectx.core.utils.initToolbar
import com.prirario.nft.android.collectx.product.R
import com.prirario.nft.android.collectx.product.base.BaseProductActivity
import com.prirario.nft.android.collectx.product.base.BaseProductFragment
import com.prirario.nft.android.collectx.product.ui.product.BaseProductDetailFragment
import com.prirario.nft.android.collectx.product.ui.product.PaymentCompletedFragment
import com.prirario.nft.android.collectx.product.ui.product.ProductDetailFragment
import com.prirario.nft.android.collectx.product.ui.product.ProductPayFragment
import com.prirario.nft.lib.android.foundation.XToast

/**
 * Registered with ARouter under this path, so callers open it by route and pass the operation and
 * its payload as intent extras.
 */
@Route(path = "/ProductService/ActivityProductDetail")
class ProductDetailActivity : BaseProductActivity() {

    /**
     * Stays UNKNOWN until onCreate reads the extra. UNKNOWN is both the default value and the
     * signal to abort.
     */
    var mOperate = ProductDetailOperate.UNKNOWN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_detail)
        // Passing mOperate as the default means an absent extra leaves it UNKNOWN.
        mOperate = intent.getIntExtra("ProductDetailOperate", mOperate)
        if (mOperate == ProductDetailOperate.UNKNOWN) {
            initPayloadAssertionThrow()
            // Returning here keeps initView from reading the payload of an unrecognised request
            // while the activity finishes.
            return
        }
        initView()
    }

    private fun initView() {
        initToolbar()
        // 0: detail, 1: pay, 2: payment completed; anything else falls back to detail
        val currentFragment: BaseProductDetailFragment<*> = when (mOperate) {
            ProductDetailOperate.DETAIL -> ProductDetailFragment.getInstance(
                intent.getParcelableExtra("ProductDetailPayload")
            )
            // PAY needs a PaymentInfo payload, and the !! throws if the extra is missing. The
            // detail branches instead pass a possibly null payload straight on.
            ProductDetailOperate.PAY -> ProductPayFragment.getInstance(
                intent.getParcelableExtra<PaymentInfo>("ProductDetailPayload")!!
            )
            // The completed screen takes the payload as a string plus a sub type, which falls back
            // to PAY when ProductCompletedSub is absent.
            ProductDetailOperate.COMPLETED -> PaymentCompletedFragment.getInstance(
                intent.getStringExtra("ProductDetailPayload"),
                if (intent.hasExtra("ProductCompletedSub")) {
                    intent.getIntExtra("ProductCompletedSub", ProductCompletedType.PAY)
                } else {
                    ProductCompletedType.PAY
                }
            )
            else -> ProductDetailFragment.getInstance(
                intent.getParcelableExtra("ProductDetailPayload")
            )
        }
        replaceFragmentToActivity(currentFragment)
    }

    fun replaceFragmentToActivity(fragment: BaseProductFragment) {
        fragment.replaceMyselfToActivityWithAnim(
            this, R.id.fl_product_container, true
        )
    }

    fun initPayloadAssertionThrow() {
        XToast.toast(applicationContext, R.string.toast_illegal_operate_error)
        finishActivityWithReverseAnim()
    }

    override fun handlerBackPressed(): Boolean {
        val fm = supportFragmentManager
        // With one entry or none left, the activity finishes instead of popping the last entry.
        // Both branches return true.
        if (fm.backStackEntryCount <= 1) {
            finishActivityWithReverseAnim()
            return true
        } else {
            fm.popBackStack()
            return true
        }
    }
}
