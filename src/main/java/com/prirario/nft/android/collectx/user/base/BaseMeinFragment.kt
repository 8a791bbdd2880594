/*
 * Base fragment that lazily resolves the user and app-config services through XRouter by path and
 * offers a helper for opening the login screen.
 */
package com.prirario.nft.android.collectx.user.base

import com.prirario.nft.android.collectx.core.service.IAppConfigService
import com.prirario.nft.android.collectx.core.ui.BaseCoreFragment
import com.prirario.nft.android.collectx.user.service.IUserService
import com.prirario.nft.lib.android.component.application.XApplication
import com.prirario.nft.lib.android.core.XRouter

abstract class BaseMeinFragment : BaseCoreFragment() {

    private val mUserService by lazy {
        XRouter.getServiceByPath(
            IUserService::class.java,
            "/UserService/UserContextService"
        )!!
    }

    private val mAppConfigService by lazy {
        // Unlike the user service this lookup has no non-null assertion, so appConfigService can
        // be null.
        XRouter.getServiceByPath(
            IAppConfigService::class.java,
            "/CoreAppConfigService/AppConfigProvide"
        )
    }

    protected val userService
        get() = mUserService

    protected val appConfigService
        get() = mAppConfigService

    protected fun gotoLoginActivity(needFinish: Boolean = false, animType: Int = XRouter.ENTER_ANIM_TYPE_RI_LO) {
        // With needFinish true, finishAllActivity runs before navigation starts.
        if (needFinish) {
            XApplication.getInstance().finishAllActivity()
        }
        // Navigation is started from xActivity, and animType defaults to ENTER_ANIM_TYPE_RI_LO.
        XRouter.build(
            "/LoginActivity/LoginActivity"
        ).withAnimationType(animType).navigation(xActivity)
    }

}
