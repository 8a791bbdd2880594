/*
 * Shows a one-click login screen whose alternative sign-in buttons appear according to the user
 * service configuration. Tapping one removes this fragment and passes a routed password or
 * verify-code fragment to commitFragmentToLoginActivity, while the remaining button goes straight
 * to the main screen. Target fragments are fetched lazily from the router and the same instance is
 * reused on later taps.
 */
package com.prirario.nft.android.collectx.user.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.prirario.nft.android.collectx.core.utils.lazyFindView
import com.prirario.nft.android.collectx.user.R
import com.prirario.nft.lib.android.core.XRouter

@Route(path = "/FragmentOneClickLogin/OneClickLoginFragment")
class OneClickLoginFragment : BaseLoginFragment() {

    companion object {
        fun getInstance(): OneClickLoginFragment {
            val args = Bundle()
            val fragment = OneClickLoginFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val btnLoginByPassword by lazyFindView<TextView>(R.id.btn_login_by_password)
    private val btnLoginByVerifyCode by lazyFindView<TextView>(R.id.btn_login_by_verify_code)
    private val btnOneClickLogout by lazyFindView<Button>(R.id.btn_one_click_logout)
    /**
     * Created on first access through the router; the cast throws ClassCastException if the route
     * yields any other type.
     */
    private val mPasswordLoginFragment by lazy {
        XRouter.build("/FragmentPasswordLogin/PasswordLoginFragment").navigation(xActivity) as PasswordLoginFragment
    }
    private val mVerifyCodeLoginFragment by lazy {
        XRouter.build("/FragmentVerifyCodeLogin/VerifyCodeLoginFragment").navigation(xActivity) as VerifyCodeLoginFragment
    }

    override fun onCreateRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_one_click_login, container, false)
    }

    override fun initView() {
        super.initView()
        val config = userService.userConfiguration
        // When an option is off its button keeps the visibility set by the layout and gets no
        // click listener.
        if (config.isSupportPassword) {
            btnLoginByPassword.visibility = View.VISIBLE
            btnLoginByPassword.setOnClickListener {
                removeMyself()
                commitFragmentToLoginActivity(mPasswordLoginFragment)
            }
        }
        if (config.isSupportVerifyCode) {
            btnLoginByVerifyCode.visibility = View.VISIBLE
            btnLoginByVerifyCode.setOnClickListener {
                removeMyself()
                commitFragmentToLoginActivity(mVerifyCodeLoginFragment)
            }
        }
        // Despite the logout name, this skips login and opens the main screen, finishing the host
        // activity by default.
        btnOneClickLogout.setOnClickListener {
            gotoMainActivity()
        }
    }

}
