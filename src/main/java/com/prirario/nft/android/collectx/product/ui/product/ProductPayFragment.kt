/*
 * Shows the payment screen for one order, asks for an SMS code and confirms the payment through
 * collectionsService. initView reads the PaymentInfo that getInstance stored in the arguments,
 * fills the views and starts two countdowns. Both countdowns are measured from the order's
 * createTime. One closes the order when defaultExpiresIn runs out. The other keeps the verify-code
 * button locked for SMS_CODE_VALIDITY. On success the fragment is replaced by
 * PaymentCompletedFragment, and onDestroy cancels both timers.
 */
package com.prirario.nft.android.collectx.product.ui.product

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.prirario.nft.android.collectx.common.annotations.ProductCompletedType
import com.prirario.nft.android.collectx.common.bean.PaymentInfo
import com.prirario.nft.android.collectx.core.utils.initToolbar
import com.prirario.nft.android.collectx.core.utils.lazyFindView
import com.prirario.nft.android.collectx.core.utils.showCountDownTime
import com.prirario.nft.android.collectx.product.R
import com.prirario.nft.lib.android.foundation.XToast
import com.prirario.nft.lib.android.rx.XSchedulers
import com.umeng.analytics.MobclickAgent

import java.text.MessageFormat

import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * 商品支付
 *
 * 参数： 支付信息
 * 成功： 跳转到支付结果详情页
 *
 */
class ProductPayFragment : BaseProductDetailFragment<String>() {

    /**
     * Returns an empty string when no PaymentInfo was read, so callers always get a non-null order
     * number.
     */
    override val payload: String get() = paymentInfo?.orderNo ?: ""

    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(R.layout.fragment_product_pay, container, false)

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        if (visible) {
            setTitle(R.string.product_pay_title)
        }
    }

    private val tvIssueNum by lazyFindView<TextView>(R.id.tv_issue_label_count)
    private val tvPayTimeout by lazyFindView<TextView>(R.id.tv_pay_timeout)
    private val tvProductName by lazyFindView<TextView>(R.id.tv_product_name)
    private val tvPrice by lazyFindView<TextView>(R.id.tv_price)

    private val cbAlipay by lazyFindView<CheckBox>(R.id.cb_alipay)
    private val clAlipay by lazyFindView<LinearLayoutCompat>(R.id.ll_alipay)
    private val tvPayImmediately by lazyFindView<TextView>(R.id.tv_pay_immediately)

    private val ivProductImageBackground by lazyFindView<ImageView>(R.id.iv_product_img_background)
    private val ivProductImageForeground by lazyFindView<ImageView>(R.id.iv_product_img_foreground)
    private val etPayCode by lazyFindView<EditText>(R.id.et_pay_code)
    private val tvSendVerifyCode by lazyFindView<TextView>(R.id.tv_send_verify_code)

    private var countDownTimer: CountDownTimer? = null
    private var smsCodeDownTimer: CountDownTimer? = null
    private var paymentInfo: PaymentInfo? = null

    //支付有效期
    private var defaultExpiresIn = 360000

    //获取验证码的倒计时
    private val SMS_CODE_VALIDITY = 60000.toLong()

    override fun initView() {
        super.initView()

        initToolbar(R.string.product_pay_title)
        // The key must match the one written in getInstance, or paymentInfo stays null.
        paymentInfo = arguments?.getParcelable("ProductDetailPayload")
        if (paymentInfo == null) {
            // Returning here leaves no listeners, images or timers set up, so the screen stays
            // inert.
            initPayloadAssertionThrow()
            return
        }
        tvPayImmediately.setOnClickListener {
            payImmediately()
        }
        clAlipay.setOnClickListener {
            // Lets a tap anywhere on the row toggle the checkbox, including its own listeners.
            cbAlipay.performClick()
        }
        tvSendVerifyCode.setOnClickListener {
            paymentInfo?.orderNo?.let { orderNo -> sendPaySms(orderNo) }
        }

        paymentInfo?.let {
            tvProductName.text = it.productName
            tvPrice.text = it.price
            tvIssueNum.text = MessageFormat.format("{0}份", it.issueNum)

            Glide.with(this)
                .load(it.coverUrl)
                .fitCenter()
                .apply(RequestOptions.bitmapTransform(BlurTransformation(30, 25)))
                .into(ivProductImageBackground)


            Glide.with(this)
                .load(it.coverUrl)
                .centerCrop()
                .into(ivProductImageForeground)


            // Remaining time subtracted from the validity gives time elapsed since createTime. For
            // example, created 20000 ms ago gives 340000 remaining and msc 20000. An expired order
            // gives 0 remaining and msc 360000.
            val msc =
                getMillisInFuture(it.createTime).let { millis -> defaultExpiresIn - millis }
            // Within the first 60000 ms after createTime the send button stays locked for the rest
            // of that minute. For example, msc 20000 starts a 40000 ms lock.
            if (msc <= SMS_CODE_VALIDITY) {
                createSmsCodeDownTimer(SMS_CODE_VALIDITY - msc)
            }

            // Uses the clamped remaining time, so an already expired order starts with 0 and goes
            // straight to the closed state.
            countDownTimer = getMillisInFuture(it.createTime).let { mc ->
                object : CountDownTimer(mc, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        tvPayTimeout.showCountDownTime(
                            R.string.text_user_my_order_waiting_time,
                            millisUntilFinished
                        )
                    }

                    override fun onFinish() {
                        tvPayTimeout.text = "订单已关闭"
                        tvPayImmediately.setEnabled(false)
                    }
                }.also { cdt -> cdt.start() }
            }
            etPayCode.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Elvis binds tighter than >=, so a null Editable counts as length 0. The pay
                    // button is enabled only from six characters on.
                    tvPayImmediately.setEnabled(s?.length ?: 0 >= 6)
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }
            })
        }

    }

    private fun payImmediately() {
        paymentInfo?.let { payment ->
            val payCode: String = etPayCode.text.toString().trim()
            // A blank or whitespace-only code sends nothing and shows no message.
            if (payCode.isNotEmpty()) {
                collectionsService.confirmPay(payment.orderNo, payCode)
                    .with(viewLifecycleOwner)
                    .observeOn(XSchedulers.main())
                    .reqSuccess { dialogHelper.showProgress() }
                    .fail { errorData ->
                        if (errorData.error == 6006) {
                            XToast.toast(xActivity, "支付超时")
                        }
                    }
                    .success { _ ->
                        MobclickAgent.onEvent(requireContext(), "1005")
                        // Replaces this screen, so back navigation does not return to the payment
                        // form.
                        replaceFragmentToActivity(
                            PaymentCompletedFragment.getInstance(
                                payment.orderNo,
                                ProductCompletedType.PAY
                            )
                        )
                    }
                    .fail(::toastError)
                    .onFinal { dialogHelper.hideProgress() }
                    .subscribe()
            }
        }
    }

    /**
     * Stops the timers so their callbacks no longer touch this fragment's views after it is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        smsCodeDownTimer?.cancel()
    }

    /**
     * Returns the milliseconds left before createTime plus defaultExpiresIn, clamped at 0. For
     * example, createTime 1000 and now 61000 give 1000 + 360000 - 61000 = 300000.
     */
    fun getMillisInFuture(createTime: Long): Long {
        return if (createTime + defaultExpiresIn < System.currentTimeMillis()) {
            0
        } else {
            createTime + defaultExpiresIn - System.currentTimeMillis()
        }
    }


    /**
     * 创建获取验证码的倒计时
     */
    private fun createSmsCodeDownTimer(mills: Long) {
        // Disabled before the timer starts, so the button cannot be tapped during the first tick.
        tvSendVerifyCode.isEnabled = false
        smsCodeDownTimer = object : CountDownTimer(mills, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Shows whole seconds, truncated, so 59999 ms shows as 59.
                tvSendVerifyCode.text = requireContext().getString(
                    R.string.text_send_sms_count_down,
                    millisUntilFinished / 1000
                )
            }

            override fun onFinish() {
                // Re-enables the button only when the full countdown ends.
                tvSendVerifyCode.isEnabled = true
                tvSendVerifyCode.setText(R.string.fetch)
            }
        }.also { it.start() }
    }


    /**
     * 发送支付短信
     */
    private fun sendPaySms(orderNo: String) {
        // Disabled before the request so repeated taps cannot send several SMS while it is
        // pending.
        tvSendVerifyCode.isEnabled = false
        collectionsService.sendPaySms(orderNo)
            .with(this)
            .observeOn(XSchedulers.main())
            .reqSuccess { dialogHelper.showProgress() }
            .success {
                XToast.toast(requireContext(), R.string.toast_send_sms_success)
                // A successful send always restarts the full 60000 ms lock.
                createSmsCodeDownTimer(SMS_CODE_VALIDITY)
            }
            .fail {
                toastError(it)
                // On failure the button is released at once, since no countdown was started.
                tvSendVerifyCode.isEnabled = true
            }
            .onFinal { dialogHelper.hideProgress() }
            .subscribe()
    }

    companion object {
        /**
         * Builds the fragment with the PaymentInfo under the same key that initView reads.
         */
        fun getInstance(paymentInfo: PaymentInfo): ProductPayFragment {
            return ProductPayFragment()
                .apply {
                    arguments = Bundle().apply {
                        putParcelable("ProductDetailPayload", paymentInfo)
                    }
                }
        }
    }

}
