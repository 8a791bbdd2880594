/*
 * Shared base for login fragments: routes to the main screen, optionally finishing the host
 * activity, and swaps another fragment into the user container only when the host is a
 * LoginActivity.
 */
package com.prirario.nft.android.collectx.user.ui.login

import com.prirario.nft.android.collectx.user.R
import com.prirario.nft.android.collectx.user.base.BaseMeinFragment
import com.prirario.nft.android.collectx.user.ui.LoginActivity
import com.prirario.nft.lib.android.core.XRouter

/**
 * Function: 用户模块 配置公共类，提供公共的Fragment
 *
 */
abstract class BaseLoginFragment : BaseMeinFragment() {
    protected fun gotoMainActivity(needFinish: Boolean = true, animType: Int = XRouter.ENTER_ANIM_TYPE_RI_LO) {
        XRouter.build("/MainActivity/MainActivity").withAnimationType(animType).navigation(xActivity)
        if (needFinish) {
            xActivity.finish()
        }
    }

    fun commitFragmentToLoginActivity(fragment: BaseMeinFragment) {
        // Any other host makes this a silent no-op.
        if (xActivity is LoginActivity) {
            fragment.replaceMyselfToActivity(xActivity, R.id.fl_user_container)
        }
    }

}
