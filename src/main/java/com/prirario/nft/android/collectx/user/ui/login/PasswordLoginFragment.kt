/*
 * Shows a phone-and-password login form built through a data-binding class, with links to password
 * reset and registration. Both links route to a fragment, passing the current phone value plus
 * this route's path, and hand the result to commitFragmentToLoginActivity. Login calls the user
 * service and shows progress while the request runs. On success it opens the main screen and
 * records an analytics event, and failures go to toastError.
 */
package com.prirario.nft.android.collectx.user.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.prirario.nft.android.collectx.core.utils.beLinkedPasswordEye
import com.prirario.nft.android.collectx.user.base.BaseMeinFragment
import com.prirario.nft.android.collectx.user.databinding.FragmentLoginPasswordBinding
import com.prirario.nft.lib.android.core.XRouter
import com.prirario.nft.lib.android.rx.XSchedulers
import com.umeng.analytics.MobclickAgent

@Route(path = "/FragmentPasswordLogin/PasswordLoginFragment")
class PasswordLoginFragment : BaseLoginFragment() {

    companion object {
        fun getInstance(): PasswordLoginFragment {
            val args = Bundle()
            val fragment = PasswordLoginFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val binding: FragmentLoginPasswordBinding by lazy {
        FragmentLoginPasswordBinding.inflate(layoutInflater)
    }

    override fun onCreateRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun initView() {
        super.initView()
        // A prefilled account from the arguments seeds the phone field; missing arguments or a
        // missing key leave it unchanged.
        arguments?.getString("KEY_ACCOUNT")?.let { binding.phone = it }
        binding.tvLogout.setOnClickListener { login() }
        appConfigService?.get("APP_NAME")
        binding.tvLoginResetPassword.setOnClickListener { forgotPassword() }
        binding.tvLoginRegister.setOnClickListener { gotoRegisterUser() }
        binding.etPassword.beLinkedPasswordEye(binding.ivPasswordEye)
    }

    private fun forgotPassword() {
        val resetPasswordFragment =
            XRouter.build("/FragmentResetPassword/ResetPasswordFragment").withString("KEY_ACCOUNT", binding.phone)
                .withString("KEY_FORM_ROUTER_PATH", "/FragmentPasswordLogin/PasswordLoginFragment").navigation(xActivity)
        // The navigation result is type-checked rather than cast, so a route yielding anything
        // else is ignored without error.
        if (resetPasswordFragment is BaseMeinFragment) {
            this.commitFragmentToLoginActivity(resetPasswordFragment)
        }
    }


    private fun gotoRegisterUser() {
        val registerUserFragment = XRouter.build("/FragmentRegisterUser/RegisterUserFragment")
            .withString("KEY_ACCOUNT", binding.phone).withString(
                "KEY_FORM_ROUTER_PATH", "/FragmentPasswordLogin/PasswordLoginFragment"
            ).navigation(xActivity)
        if (registerUserFragment is BaseMeinFragment) {
            commitFragmentToLoginActivity(registerUserFragment)
        }
    }


    private fun login() {
        // Results are observed on XSchedulers.main() because the callbacks show dialogs, toast
        // errors and navigate.
        userService.loginByPassword(binding.phone, binding.password).with(this)
            .observeOn(XSchedulers.main()).reqSuccess {
                dialogHelper.showProgress()
            }.success {
                // The default arguments finish the host activity after routing to the main screen.
                gotoMainActivity()
                MobclickAgent.onEvent(requireContext(),"1001")
            }.fail(this::toastError).onFinal {
                dialogHelper.hideProgress()

            }.subscribe()

    }


}
