package com.prirario.nft.android.collectx

import com.prirario.nft.android.collectx.service.CollectAppContext
import com.prirario.nft.android.collectx.user.service.IUserService
import com.prirario.nft.lib.android.core.XCoreApplication
import com.prirario.nft.lib.android.core.XRouter
import com.prirario.nft.lib.android.foundation.utils.XAESUtils
import com.prirario.nft.lib.android.foundation.utils.XUtils

/**
 * The application: XCoreApplication sets up the router, then the app context is started (config,
 * cloud client, user and about services) and the session saved by the last login is restored.
 */
class CollectApplication : XCoreApplication<CollectAppContext>() {

    override fun onCreate() {
        // XFoundationInitProvider does this first on a device; a host that creates the manifest's
        // providers only on demand (Robolectric) would leave the utilities without the application
        XUtils.init(this)
        super.onCreate()
        // the saved token is encrypted: the key material must be ready before it is saved or read
        XAESUtils.init()
        appContext.start()
        XRouter.getServiceByPath(IUserService::class.java, "/UserService/UserContextService")
            ?.autoLogin()?.subscribe()
    }

    override fun cleanupApp() {
        appContext.stop()
    }
}
