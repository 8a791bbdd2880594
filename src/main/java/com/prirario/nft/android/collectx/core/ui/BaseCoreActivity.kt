/*
 * Base activity that sets up an immersive status bar on creation and turns failed Rx results into
 * a toast, sending a 401 to the login screen first.
 */
package com.prirario.nft.android.collectx.core.ui

import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.prirario.nft.android.collectx.core.AbsCoreAppContext
import com.prirario.nft.android.collectx.core.R
import com.prirario.nft.android.collectx.core.utils.ErrorMessageHelper
import com.prirario.nft.lib.android.core.XCoreActivity
import com.prirario.nft.lib.android.core.XRouter
import com.prirario.nft.lib.android.foundation.XToast
import com.prirario.nft.lib.android.rx.RxResult

/**
 * Activity基类
 *
 */
open class BaseCoreActivity : XCoreActivity<AbsCoreAppContext>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //沉浸式状态栏
        val bar = ImmersionBar.with(this, false)
        bar.statusBarDarkFont(true)
        bar.navigationBarColor(R.color.color_F2F2F7)
        // The settings above only take effect once init() is called, so it must stay last.
        bar.init()
    }

    override fun toastError(result: RxResult<*>) {
        // A 401 finishes this activity and opens the login route; any other code just falls
        // through to the toast.
        when (result.error) {
            401 -> {
                gotoLoginActivity(true)
            }
            else -> {
            }
        }
        // Runs for every error, 401 included, with the text looked up from the error code.
        XToast.toast(applicationContext, ErrorMessageHelper.getErrorMessage(result.error))
    }

    private fun gotoLoginActivity(needFinish: Boolean = false, animType: Int = XRouter.ENTER_ANIM_TYPE_RI_LO) {
        // Finishing before navigating removes this screen, so going back from login does not
        // return here.
        if (needFinish) finish()
        XRouter
            .build("/LoginActivity/LoginActivity")
            .withAnimationType(animType)
            .navigation(this)

    }
}
