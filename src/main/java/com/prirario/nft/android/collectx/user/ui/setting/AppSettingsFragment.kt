/*
 * Settings home screen shown inside the settings activity. It inflates its layout and opens the
 * edit-profile screen through the shared base helper. After a confirmed logout it calls the user
 * service, then routes to the main screen and finishes the host. The logout chain shows the
 * progress dialog in reqSuccess and hides it in onFinal, so the spinner is cleared whether the
 * call succeeds or fails.
 */
package com.prirario.nft.android.collectx.user.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.prirario.nft.android.collectx.core.utils.lazyFindView
import com.prirario.nft.android.collectx.user.R
import com.prirario.nft.android.collectx.user.widget.MineCommonItemLayout
import com.prirario.nft.lib.android.core.XRouter
import com.prirario.nft.lib.android.rx.XSchedulers

class AppSettingsFragment : BaseSettingFragment() {

    private val llLogout by lazyFindView<View>(R.id.tv_logout)
    private val tvEditUserInfo by lazyFindView<MineCommonItemLayout>(R.id.item_user_info_edit)

    companion object {

        fun getInstance(): AppSettingsFragment {
            val args = Bundle()
            val fragment = AppSettingsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_app_settings, container, false)
    }

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        if (visible) {
            // The title is set only when the fragment becomes visible; a change to hidden leaves
            // the current title as it is.
            setTitle(R.string.user_setting_title)
        }
    }

    override fun initView() {
        super.initView()
        tvEditUserInfo.setOnClickListener {
            replaceFragmentToActivity(EditUserInfoFragment.getInstance())
        }

        llLogout.setOnClickListener {
            // Logout runs only from the confirm button; cancel, back or a tap outside closes the
            // dialog without sending a request.
            dialogHelper.dialogBuilder.cancelable(true).autoDismiss(true)
                .content(R.string.dialog_mein_user_logout)
                .negativeText(R.string.dialog_mein_cancel)
                .positiveText(R.string.dialog_mein_confirm)
                .onPositive { _, _ -> logout() }
                .show()
        }
    }

    private fun logout() {
        // On success gotoMainActivity keeps its default needFinish, so the settings activity is
        // finished after the route is launched with the ENTER_ANIM_TYPE_LI_RO animation.
        userService.logout().with(this)
            .observeOn(XSchedulers.main())
            .reqSuccess { dialogHelper.showProgress() }
            .fail(this::toastError)
            .success { gotoMainActivity(animType = XRouter.ENTER_ANIM_TYPE_LI_RO) }
            .onFinal { dialogHelper.hideProgress() }
            .subscribe()
    }
}
