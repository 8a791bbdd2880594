/*
 * Common base for the settings screens. It checks that the host is the settings activity and
 * forwards title changes, fragment swaps and the jump to the main screen to it.
 */
package com.prirario.nft.android.collectx.user.ui.setting

import androidx.annotation.StringRes
import com.prirario.nft.android.collectx.core.utils.setToolbarTitle
import com.prirario.nft.android.collectx.user.base.BaseMeinFragment
import com.prirario.nft.android.collectx.user.ui.AppSettingsActivity
import com.prirario.nft.lib.android.core.XRouter

abstract class BaseSettingFragment : BaseMeinFragment() {

    protected val baseActivity: AppSettingsActivity
        get() {
            val activity = xActivity
            if (activity !is AppSettingsActivity)
                // A fragment of this family attached to any other activity fails here the first
                // time baseActivity is read, and both setTitle and replaceFragmentToActivity read
                // it.
                throw IllegalStateException("$javaClass need attach from ${AppSettingsActivity::class.java.name}!")
            else
                return activity
        }

    protected fun gotoMainActivity(needFinish: Boolean = true, animType: Int = XRouter.ENTER_ANIM_TYPE_RI_LO) {
        XRouter.build("/MainActivity/MainActivity")
            .withAnimationType(animType)
            .navigation(xActivity)
        // Navigation starts before the finish, so the main screen is launched before the host
        // closes; pass false to keep the settings activity open.
        if (needFinish) {
            xActivity.finish()
        }
    }

    protected fun replaceFragmentToActivity(fragment: BaseSettingFragment) {
        baseActivity.replaceFragmentToActivity(fragment)
    }

    protected fun setTitle(@StringRes title: Int) {
        setTitle(getString(title))
    }

    protected fun setTitle(title: String) {
        baseActivity.setToolbarTitle(title)
    }
}
