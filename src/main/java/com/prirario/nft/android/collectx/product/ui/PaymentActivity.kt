/*
 * Shows the payment screen: it sets its layout and toolbar title, and initView sets up nothing
 * else.
 */
package com.prirario.nft.android.collectx.product.ui

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.prirario.nft.android.collectx.core.utils.initToolbar
import com.prirario.nft.android.collectx.product.R
import com.prirario.nft.android.collectx.product.base.BaseProductActivity

@Route(path = "/UserProductService/PaymentActivity")
class PaymentActivity : BaseProductActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment)

        initToolbar(R.string.product_pay_title)

        initView()
    }

    private fun initView() {

    }
}
