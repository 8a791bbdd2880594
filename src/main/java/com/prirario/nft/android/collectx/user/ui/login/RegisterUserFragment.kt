/*
 * Registration screen that reads an optional account and return route from its arguments, requests
 * an SMS code with a 60-second resend countdown, and submits phone, password, code and invite
 * through userService. Submitting needs the agreement box on and both passwords to match. After a
 * successful registration, or on back, it navigates by router path to the return fragment, passes
 * along the phone number, and hands that fragment to the login activity. The agreement link sits
 * inside the text that toggles agreement, so a shared flag keeps a link tap from also flipping the
 * agree state.
 */
package com.prirario.nft.android.collectx.user.ui.login

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.prirario.nft.android.collectx.core.utils.beLinkedPasswordEye
import com.prirario.nft.android.collectx.core.utils.buildSpannableString
import com.prirario.nft.android.collectx.core.utils.initToolbar
import com.prirario.nft.android.collectx.user.R
import com.prirario.nft.android.collectx.user.base.BaseMeinFragment
import com.prirario.nft.android.collectx.user.databinding.FragmentRegisterUserBinding
import com.prirario.nft.lib.android.core.XRouter
import com.prirario.nft.lib.android.foundation.XToast
import com.prirario.nft.lib.android.rx.XSchedulers
import com.umeng.analytics.MobclickAgent
import java.util.concurrent.atomic.AtomicBoolean

@Route(path = "/FragmentRegisterUser/RegisterUserFragment")
class RegisterUserFragment : BaseLoginFragment() {

    internal val binding: FragmentRegisterUserBinding by lazy {
        FragmentRegisterUserBinding.inflate(layoutInflater)
    }

    // Set when the agreement link is tapped, so that tap does not also toggle the agree state
    private val isAgreeReadClicked by lazy { AtomicBoolean(false) }

    /**
     * Assigned in initView before any use; reading it earlier throws because it is lateinit.
     */
    private lateinit var mComeBackRouterPath: String

    override fun onCreateRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun initView() {
        super.initView()
        initToolbar(R.string.login_register_title)
        mComeBackRouterPath =
            "/FragmentPasswordLogin/PasswordLoginFragment"
        // A caller-supplied return route replaces the password-login default; with no arguments
        // the default stays.
        arguments?.getString("KEY_FORM_ROUTER_PATH")?.let {
            mComeBackRouterPath = it
        }

        arguments?.getString("KEY_ACCOUNT")?.let { binding.phone = it }
        binding.apply {
            tvSendVerifyCode.setOnClickListener { sendSMS() }
            tvSubmit.setOnClickListener {
                if (isAgree) {
                    register()
                } else {
                    XToast.toast(requireContext(), "请阅读并同意《用户协议》！")
                }
            }
            tvUserAgreement.setOnClickListener {
                // compareAndSet(true, false) consumes the flag. If the link handler just set it,
                // the flag is reset and isAgree is left alone; otherwise agreement flips. This
                // expects the span's onClick to run before this listener for the same tap.
                if (!isAgreeReadClicked.compareAndSet(true, false)) {
                    isAgree = !isAgree
                }
            }
            // A transparent highlight keeps the tapped link span from flashing a selection colour.
            tvUserAgreement.highlightColor = Color.TRANSPARENT
            tvUserAgreement.buildSpannableString {
                addText("您已同意并仔细阅读")
                addText("《用户使用协议》") {
                    setColor("#3F45FF")
                    onClick(false) {
                        isAgreeReadClicked.set(true)
                        XRouter.build("/UserService/WebViewActivity")
                            .withAnimationType(XRouter.ENTER_ANIM_TYPE_RI_LO)
                            .withString("keyWebUrl", "https://app.example/agreement")
                            .navigation(xActivity)
                    }
                }
            }
            etPassword.beLinkedPasswordEye(ivPasswordEye)
            etPasswordAgain.beLinkedPasswordEye(ivPasswordAgainEye)
        }
    }

    /**
     * Back always leads to the return route with the current phone number, and reports the press
     * as handled.
     */
    override fun onBackPressed(): Boolean {
        comeBackLogin()
        return true
    }

    private fun comeBackLogin() {
        val fragment = XRouter.build(mComeBackRouterPath)
            .withString("KEY_ACCOUNT", binding.phone)
            .navigation(
                xActivity
            )
        // The router result may be null or some other type; only a BaseMeinFragment is committed,
        // otherwise nothing changes on screen.
        if (fragment != null && fragment is BaseMeinFragment) {
            commitFragmentToLoginActivity(fragment)
        }
    }

    private fun register() {
        // On a mismatch no request is sent and only a toast is shown.
        if (binding.password == binding.passwordAgain) {
            userService.register(
                binding.phone,
                binding.password,
                binding.verifyCode,
                binding.userInvite
            )
                .with(this)
                .observeOn(XSchedulers.main())
                .reqSuccess { dialogHelper.showProgress() }
                .success {
                    // Success shows a toast, returns to the login route carrying the phone, then
                    // records the analytics event.
                    XToast.toast(requireContext(), R.string.toast_register_success)
                    comeBackLogin()
                    MobclickAgent.onEvent(requireContext(),"1002")

                }.fail(::toastError)
                .onFinal { dialogHelper.hideProgress() }
                .subscribe()
        } else {
            XToast.toast(requireContext(), R.string.toast_login_password_not_match)
        }
    }

    /**
     * Kept so onDestroy can cancel it. The send button is disabled while it runs, which normally
     * prevents a second timer from starting.
     */
    private var mCountDownTimer: CountDownTimer? = null

    override fun onDestroy() {
        super.onDestroy()
        // The timer keeps running and touching the views until cancelled.
        mCountDownTimer?.cancel()
    }
    private fun sendSMS() {
        userService.getRegisterVerifyCode(binding.phone)
            .with(this)
            .observeOn(XSchedulers.main())
            .reqSuccess { dialogHelper.showProgress() }
            .success {
                XToast.toast(requireContext(), R.string.toast_login_send_sms_success)
                binding.tvSendVerifyCode.isEnabled = false
                // Runs for 60 000 ms and ticks every 1 000 ms. onTick shows whole seconds by
                // integer division, so 59 987 ms left displays 59.
                mCountDownTimer = object : CountDownTimer(1000 * 60, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        binding.tvSendVerifyCode.text = binding.tvSendVerifyCode
                            .context.getString(
                                R.string.text_login_send_sms_count_down,
                                (millisUntilFinished / 1000)
                            )
                    }

                    // When the countdown ends the button is re-enabled and shows the send-again
                    // text.
                    override fun onFinish() {
                        binding.tvSendVerifyCode.isEnabled = true
                        binding.tvSendVerifyCode.setText(R.string.text_login_send_verify_code_again)
                    }

                }
                mCountDownTimer?.start()
            }.fail {
                // Error -1500 only prompts the user to enter a phone number and leaves the button
                // text as it is. Any other error resets the text to send-again and shows the
                // error.
                if (it.error == -1500) {
                    XToast.toast(requireContext(), R.string.toast_login_please_enter_phone)
                } else {
                    binding.tvSendVerifyCode.setText(R.string.text_login_send_verify_code_again)
                    toastError(it)
                }
            }
            .onFinal { dialogHelper.hideProgress() }
            .subscribe()
    }

    companion object {
        /**
         * The arguments bundle is empty, so initView falls back to the password-login return route
         * and leaves the phone unset.
         */
        fun getInstance(): RegisterUserFragment {
            val args = Bundle()
            val fragment = RegisterUserFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
