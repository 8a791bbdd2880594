/*
 * Shows a login screen based on an SMS code, with optional buttons that switch to password login
 * or one-click login. The user configuration decides which switch buttons appear. Each switch
 * removes this fragment and then commits a fragment built through the router on first use. The
 * send and login buttons each call userService, show progress when the request starts and hide it
 * in onFinal. A successful login calls gotoMainActivity.
 */
package com.prirario.nft.android.collectx.user.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.prirario.nft.android.collectx.core.utils.lazyFindView
import com.prirario.nft.android.collectx.user.R
import com.prirario.nft.lib.android.core.XRouter
import com.prirario.nft.lib.android.foundation.XToast
import com.prirario.nft.lib.android.rx.XSchedulers

@Route(path = "/FragmentVerifyCodeLogin/VerifyCodeLoginFragment")
class VerifyCodeLoginFragment : BaseLoginFragment() {

    /**
     * View lookups by id through lazyFindView, used from initView once the layout has been
     * inflated.
     */
    private val btnLoginByPassword by lazyFindView<TextView>(R.id.btn_login_by_password)
    private val btnLoginByOneClick by lazyFindView<TextView>(R.id.btn_login_by_one_click)
    private val btnVerifyCodeLogin by lazyFindView<Button>(R.id.btn_verify_code_login)
    private val btnSendSMS by lazyFindView<TextView>(R.id.btn_send_sms)

    override fun onCreateRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_verify_code_login, container, false)
    }

    override fun initView() {
        super.initView()

        val configuration = userService.userConfiguration

        // A switch button is only made visible and wired when its mode is supported; otherwise the
        // layout's own visibility applies.
        if (configuration.isSupportPassword) {
            btnLoginByPassword.isVisible = true
            btnLoginByPassword.setOnClickListener {
                // Removes this fragment before committing the other one, so the two do not stack.
                removeMyself()
                commitFragmentToLoginActivity(mPasswordLoginFragment)
            }
        }

        if (configuration.isSupportOneClickLogin) {
            btnLoginByOneClick.isVisible = true
            btnLoginByOneClick.setOnClickListener {
                removeMyself()
                commitFragmentToLoginActivity(mOneClickLoginFragment)
            }
        }
        btnSendSMS.setOnClickListener {
            sendSMSTest()
        }
        btnVerifyCodeLogin.setOnClickListener {
            verifyCodeLogin()
        }
    }

    /**
     * Routed on first click and reused after that; the hard cast throws if the route returns a
     * different type.
     */
    private val mOneClickLoginFragment by lazy {
        XRouter.build("/FragmentOneClickLogin/OneClickLoginFragment")
            .navigation(xActivity) as OneClickLoginFragment
    }

    private val mPasswordLoginFragment by lazy {
        XRouter.build("/FragmentPasswordLogin/PasswordLoginFragment")
            .navigation(xActivity) as PasswordLoginFragment
    }

    private fun verifyCodeLogin() {
        userService.loginByCode("15500000000", "78478")
            .with(this)
            .observeOn(XSchedulers.main())
            .reqSuccess {
                dialogHelper.showProgress()
            }
            .success {
                // Only reached on success; failures go to toastError, and onFinal still hides the
                // progress.
                gotoMainActivity()
            }
            .fail(::toastError)
            .onFinal {
                dialogHelper.hideProgress()
            }
            .subscribe()
    }

    private fun sendSMSTest() {
        userService.getLoginVerifyCode("15500000000")
            .with(this)
            .observeOn(XSchedulers.main())
            .reqSuccess {
                dialogHelper.showProgress()
            }
            .success {
                XToast.toast(requireContext(), "success")
            }
            .fail (::toastError)
            .onFinal {
                dialogHelper.hideProgress()
            }
            .subscribe()
    }

    companion object {

        /**
         * Returns an instance with an empty arguments bundle; initView reads no arguments.
         */
        fun getInstance(): VerifyCodeLoginFragment {
            val args = Bundle()
            val fragment = VerifyCodeLoginFragment()
            fragment.arguments = args
            return fragment
        }
    }


}
