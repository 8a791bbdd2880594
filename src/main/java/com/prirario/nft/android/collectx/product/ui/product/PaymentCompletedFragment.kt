/*
 * Shows the confirmation screen after a payment or a redemption, using an order id and a
 * completion kind passed in the arguments. getInstance writes both into a Bundle. initView reads
 * them back, sets the toolbar title and stores the id that payload returns. onVisibilityChanged
 * re-applies the title, binds both buttons and picks the success text. Both buttons finish the
 * host activity, and one of them first routes to the collection list.
 */
package com.prirario.nft.android.collectx.product.ui.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.prirario.nft.android.collectx.common.annotations.ProductCompletedType
import com.prirario.nft.android.collectx.core.utils.initToolbar
import com.prirario.nft.android.collectx.product.R
import com.prirario.nft.lib.android.core.XRouter

class PaymentCompletedFragment : BaseProductDetailFragment<String>() {

    private lateinit var mOrderId:String
    /**
     * Chooses between the payment and redemption texts in getTitle and onVisibilityChanged; any
     * value other than ProductCompletedType.PAY takes the redemption texts.
     */
    private var completedType: Int = ProductCompletedType.PAY

    companion object{
        fun getInstance(orderId:String?, completedType:Int) = PaymentCompletedFragment().apply {
            val bundle = Bundle()
            bundle.putString("ProductDetailPayload", orderId)
            bundle.putInt("ProductCompletedSub", completedType)

            this.arguments = bundle
        }
    }

    /**
     * Reads mOrderId, which initView assigns only when the id argument is non-empty.
     */
    override val payload: String get() = mOrderId

    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_payment_completed, container, false)
    }

    override fun initView() {
        super.initView()

        //获取参数
        val payload = arguments?.getString("ProductDetailPayload")
        // A Bundle that lacks this key returns 0 from getInt; the PAY fallback applies only when
        // arguments itself is null.
        completedType = arguments?.getInt("ProductCompletedSub") ?: ProductCompletedType.PAY
        //设置标题
        this.initToolbar(getTitle())

        if (payload.isNullOrEmpty()){
            this.initPayloadAssertionThrow()
            return
        }else{
            mOrderId = payload
        }
    }

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)

        //设置标题
        if (visible) {
            setTitle(getTitle())
        }

        //返回
        rootView?.findViewById<TextView>(R.id.btn_go_back)?.setOnClickListener {
            gotoBack()
        }
        //跳转到我的藏品
        rootView?.findViewById<TextView>(R.id.btn_go_collect)?.setOnClickListener {
            gotoMyCollect()
        }
        rootView?.findViewById<TextView>(R.id.tv_success_tips)
            ?.setText(if(completedType == ProductCompletedType.PAY) R.string.text_payment_completed_success_tips else R.string.text_exchange_completed_success_tips)
    }

    private fun getTitle(): Int {
        return if(completedType == ProductCompletedType.PAY) R.string.payment_completed_title else R.string.text_exchange_code
    }

    // 跳转到我的藏品
    private fun gotoMyCollect(){
        XRouter.build("/UserProductService/UserMyCollectActivity").withAnimationType(XRouter.ENTER_ANIM_TYPE_RI_LO).navigation(xActivity)

        // Finishing after navigating removes this screen, so going back from the collection list
        // does not return here.
        xActivity.finish()
    }

    // 返回
    private fun gotoBack(){

        xActivity.finish()
    }
}
