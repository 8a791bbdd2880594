/*
 * Lets a user set a new password by first requesting an SMS code for the account's phone, then
 * submitting the new password twice together with that code. The data binding holds the phone,
 * both password fields and the code, and every handler reads them from it. Arguments can prefill
 * the phone and choose which route to return to. A successful code request starts a 60-second
 * countdown that keeps the send button disabled, and the timer is kept in a field so onDestroy can
 * cancel it. Both a successful reset and the back key call comeBackLogin, which rebuilds the
 * return fragment and passes it the current phone.
 */
package com.prirario.nft.android.collectx.user.ui.login

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.prirario.nft.android.collectx.core.utils.beLinkedPasswordEye
import com.prirario.nft.android.collectx.core.utils.initToolbar
import com.prirario.nft.android.collectx.user.R
import com.prirario.nft.android.collectx.user.base.BaseMeinFragment
import com.prirario.nft.android.collectx.user.databinding.FragmentResetPasswordBinding
import com.prirario.nft.lib.android.core.XRouter
import com.prirario.nft.lib.android.foundation.XToast
import com.prirario.nft.lib.android.rx.XSchedulers

@Route(path = "/FragmentResetPassword/ResetPasswordFragment")
class ResetPasswordFragment : BaseLoginFragment() {

    /**
     * Built on first use from the fragment's layoutInflater; the same instance is returned as the
     * root view and read by every handler.
     */
    private val binding: FragmentResetPasswordBinding by lazy {
        FragmentResetPasswordBinding .inflate(layoutInflater)
    }

    /**
     * Set in initView before any listener exists, so comeBackLogin never reads it uninitialised.
     */
    private lateinit var mComeBackRouterPath: String

    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        return binding.root
    }

    override fun initView() {
        super.initView()

        initToolbar(R.string.login_reset_password_title)

        // This default stays when there are no arguments or when the route key is absent.
        mComeBackRouterPath = "/FragmentPasswordLogin/PasswordLoginFragment"

        arguments?.run {
            getString("KEY_FORM_ROUTER_PATH")?.let {
                mComeBackRouterPath = it
            }
        }

        arguments?.run {
            getString("KEY_ACCOUNT")?.let {
                // Prefills the phone, which is the value both sendSMS and resetPassword read back
                // from the binding.
                binding.phone = it
            }
        }
        binding.etPassword.beLinkedPasswordEye(binding.ivPasswordEye)
        binding.etPasswordAgain.beLinkedPasswordEye(binding.ivPasswordAgainEye)

        binding.tvSubmit.setText(R.string.dialog_mein_confirm)

        binding.tvSendVerifyCode.setOnClickListener {
            sendSMS()
        }

        binding.tvSubmit.setOnClickListener {
            resetPassword()
        }
    }

    /**
     * Does its own navigation and returns true to report the back press as handled.
     */
    override fun onBackPressed(): Boolean {
        comeBackLogin()
        return true
    }

    private fun comeBackLogin(){
        // The safe cast means nothing is committed if the route does not produce a
        // BaseMeinFragment.
        val fragment = XRouter.build(mComeBackRouterPath)
            .withString("KEY_ACCOUNT", binding.phone)
            .navigation(xActivity) as? BaseMeinFragment

        fragment?.run {
            commitFragmentToLoginActivity(this)
        }
    }

    private fun resetPassword() {
        // Null fields become empty strings, and the checks run in order: a password mismatch is
        // reported first, then a short code. For example, "abc" and "abd" stop at the mismatch
        // toast, while matching passwords with the code "12345" stop at the code toast.
        val phone = binding.phone ?: ""
        val password = binding.password ?: ""
        val passwordAgain = binding.passwordAgain ?: ""
        val verifyCode = binding.verifyCode ?: ""
        if (TextUtils.equals(password, passwordAgain)) {
            // Only the length is checked, so a code with fewer than six characters is rejected and
            // a longer one is accepted.
            if (verifyCode.length < 6) {
                XToast.toast(requireContext(), R.string.text_input_code)
                return
            }

            userService.resetPassword(phone, password, verifyCode)
                .with(this)
                .observeOn(XSchedulers.main())
                .reqSuccess {
                    // Progress is shown when the request starts and hidden in onFinal, which runs
                    // after success or failure.
                    dialogHelper.showProgress()
                }
                .success {
                    dialogHelper.dialogBuilder
                        .content(R.string.text_modify_password_success)
                        .positiveText(R.string.text_go_login)
                        .onPositive { dialog, which ->
                            dialog.dismiss()
                            // The dialog is dismissed before leaving, and the phone is passed on
                            // to the login screen.
                            comeBackLogin()
                        }
                        .show()
                }
                .fail(::toastError)
                .onFinal {
                    dialogHelper.hideProgress()
                }
                .subscribe()
        } else {
            XToast.toast(requireContext(), R.string.toast_login_password_not_match)
        }
    }

    private fun sendSMS() {
        userService.getResetVerifyCode(binding.phone)
            .with(this)
            .observeOn(XSchedulers.main())
            .reqSuccess {
                dialogHelper.showProgress()
            }
            .success {
                XToast.toast(requireContext(), R.string.toast_login_send_sms_success)

                // Stays disabled until the countdown's onFinish enables it again.
                binding.tvSendVerifyCode.isEnabled = false

                // Runs 60,000 ms in 1,000 ms ticks, and each tick shows whole seconds left, so
                // 59,400 ms left shows 59.
                mCountDownTimer = object : CountDownTimer(1000*60, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        binding.tvSendVerifyCode.text = binding.tvSendVerifyCode.context
                            .getString(R.string.text_login_send_sms_count_down, millisUntilFinished / 1000)
                    }

                    override fun onFinish() {
                        binding.tvSendVerifyCode.isEnabled = true
                        binding.tvSendVerifyCode.setText(R.string.text_login_send_verify_code_again)
                    }
                }
                mCountDownTimer?.start()
            }
            .fail {
                // -1500: no phone number was entered
                if(it.error == -1500) {
                    XToast.toast(requireContext(), R.string.toast_login_please_enter_phone)
                } else {
                    // Restores the resend label so the user can try again.
                    binding.tvSendVerifyCode.setText(R.string.text_login_send_verify_code_again)
                    toastError(it)
                }
            }
            .onFinal {
                dialogHelper.hideProgress()
            }
            .subscribe()
    }

    /**
     * Null until a code request succeeds, so onDestroy uses a safe call.
     */
    private var mCountDownTimer : CountDownTimer? = null

    override fun onDestroy() {
        super.onDestroy()
        // The timer keeps running and touching the views until cancelled.
        mCountDownTimer?.cancel()
    }

    companion object {
        /**
         * The arguments bundle is empty, so initView keeps the default return route and leaves the
         * phone blank.
         */
        fun getInstance(): ResetPasswordFragment {
            val args = Bundle()
            val fragment = ResetPasswordFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
