/*
 * Hosts the settings pages in one container. onCreate inflates the layout, then sets the toolbar
 * and shows the first settings fragment. Each later page replaces the current one with animation
 * and is added to the back stack. The back handler pops pages until only the first remains and
 * then finishes the activity.
 */
package com.prirario.nft.android.collectx.user.ui

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.prirario.nft.android.collectx.core.utils.initToolbar
import com.prirario.nft.android.collectx.core.utils.replaceMyselfToActivityWithAnim
import com.prirario.nft.android.collectx.user.R
import com.prirario.nft.android.collectx.user.base.BaseMeinActivity
import com.prirario.nft.android.collectx.user.ui.setting.AppSettingsFragment
import com.prirario.nft.android.collectx.user.ui.setting.BaseSettingFragment

@Route(path = "/AppSetting/AppSettingActivity")
class AppSettingsActivity : BaseMeinActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_settings)
        initView()
    }


    fun replaceFragmentToActivity(fragment: BaseSettingFragment) {
        fragment.replaceMyselfToActivityWithAnim(
            activity = this,
            container = R.id.fl_setting_container,
            addToBackStack = true
        )
    }

    override fun handlerBackPressed(): Boolean {
        val fragmentManager = supportFragmentManager
        // The first fragment is also on the back stack, so a count of 1 means the root page is
        // showing. For example, root plus one subpage gives 2, and Back pops to 1. At 1 the
        // activity finishes instead of popping, which would leave the container empty.
        if (fragmentManager.backStackEntryCount <= 1) {
            finishActivityWithReverseAnim()
            return true
        }
        fragmentManager.popBackStack()
        return true
    }


    private fun initView() {
        initToolbar(R.string.user_setting_title)
        replaceFragmentToActivity(AppSettingsFragment.getInstance())
    }
}
