/*
 * An application context that starts and stops the user and about services together with the base
 * lifecycle. Both services are fetched by route path on first use and may be null, in which case
 * they are skipped. onStart runs the base start first, then starts the user service and gives it a
 * default configuration, then starts the about service. onStop runs the base stop before stopping
 * both.
 */
package com.prirario.nft.android.collectx.service

import com.alibaba.android.arouter.facade.annotation.Route
import com.prirario.nft.android.collectx.about.service.IAppAboutService
import com.prirario.nft.android.collectx.core.AbsCoreAppContext
import com.prirario.nft.android.collectx.user.service.IUserService
import com.prirario.nft.android.collectx.user.service.UserConfiguration
import com.prirario.nft.lib.android.core.XRouter

@Route(path = "/AppContext/AppContext")
class CollectAppContext :
    AbsCoreAppContext() {

    override fun onInit() {
        super.onInit()
    }

    private val mUserService: IUserService? by lazy {
        XRouter.getServiceByPath(IUserService::class.java, "/UserService/UserContextService")
    }

    private val mAppAboutService: IAppAboutService? by lazy {
        XRouter.getServiceByPath(IAppAboutService::class.java, "/AppAboutService/AppAboutService")
    }

    override fun onStart() {
        super.onStart()
        mUserService?.let {
            it.start()
            // The configuration is set after start(), built from the Builder with no options
            // changed.
            it.setUserConfiguration(
                UserConfiguration.Builder()
                    .build()
            )
        }
        mAppAboutService?.let {
            it.start()
        }
    }

    override fun onStop() {
        super.onStop()
        mUserService?.stop()
        mAppAboutService?.stop()
    }
}
