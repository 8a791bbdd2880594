/*
 * Chooses one of three login fragments from the user configuration. Each fragment is created by
 * XRouter on first access and cast to its type, and initView puts the chosen one in the container.
 */
package com.prirario.nft.android.collectx.user.ui

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.prirario.nft.android.collectx.user.R
import com.prirario.nft.android.collectx.user.base.BaseMeinActivity
import com.prirario.nft.android.collectx.user.ui.login.BaseLoginFragment
import com.prirario.nft.android.collectx.user.ui.login.OneClickLoginFragment
import com.prirario.nft.android.collectx.user.ui.login.PasswordLoginFragment
import com.prirario.nft.android.collectx.user.ui.login.VerifyCodeLoginFragment
import com.prirario.nft.lib.android.core.XRouter

@Route(path = "/LoginActivity/LoginActivity")
class LoginActivity : BaseMeinActivity() {

    /**
     * The initializer runs on first access, including a removeMyself call. The cast throws
     * ClassCastException if the route yields another type.
     */
    private val mOneClickLoginFragment: OneClickLoginFragment by lazy {
        XRouter.build("/FragmentOneClickLogin/OneClickLoginFragment")
            .navigation(this) as OneClickLoginFragment
    }

    private val mVerifyCodeLoginFragment: VerifyCodeLoginFragment by lazy {
        XRouter.build("/FragmentVerifyCodeLogin/VerifyCodeLoginFragment")
            .navigation(this) as VerifyCodeLoginFragment
    }

    private val mPasswordLoginFragment: PasswordLoginFragment by lazy {
        XRouter.build("/FragmentPasswordLogin/PasswordLoginFragment")
            .navigation(this) as PasswordLoginFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        initView()
    }


    private fun replaceFragmentToActivity(fragment: BaseLoginFragment) {
        fragment.replaceMyselfToActivity(this, R.id.fl_user_container)
    }

    /**
     * Later blocks override earlier ones, so verify code wins over one-click, which wins over
     * password. If all three are enabled, password is placed, then removed for one-click, and then
     * verify code is placed while one-click is removed. With none enabled, the container stays
     * empty.
     */
    private fun initView() {
        val userConfig = userService.userConfiguration
        if(userConfig.isSupportPassword) {
            replaceFragmentToActivity(mPasswordLoginFragment)
        }
        if(userConfig.isSupportOneClickLogin) {
            mPasswordLoginFragment.removeMyself()
            replaceFragmentToActivity(mOneClickLoginFragment)
            if(userConfig.isSupportVerifyCode) {
                // This first touch of the lazy property creates the verify-code fragment through
                // XRouter before removing it.
                mVerifyCodeLoginFragment.removeMyself()
            }
        }
        if(userConfig.isSupportVerifyCode) {
            mPasswordLoginFragment.removeMyself()
            replaceFragmentToActivity(mVerifyCodeLoginFragment)
            if(userConfig.isSupportOneClickLogin) {
                mOneClickLoginFragment.removeMyself()
            }
        }
    }
}
