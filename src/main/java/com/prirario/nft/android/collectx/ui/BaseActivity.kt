/*
 * Base activity typed to CollectAppContext that gives subclasses the running application as
 * CollectApplication and a user service resolved through XRouter.
 */
package com.prirario.nft.android.collectx.ui

import com.prirario.nft.android.collectx.CollectApplication
import com.prirario.nft.android.collectx.service.CollectAppContext
import com.prirario.nft.android.collectx.user.service.IUserService
import com.prirario.nft.lib.android.core.XCoreActivity
import com.prirario.nft.lib.android.core.XRouter

open class BaseActivity : XCoreActivity<CollectAppContext>() {

    /**
     * Resolved on the first getUserService call; the !! throws if no service is registered at this
     * path.
     */
    private val mService: IUserService by lazy { XRouter.getServiceByPath(IUserService::class.java,
        "/UserService/UserContextService"
    )!! }

    /**
     * The cast throws ClassCastException unless the running Application is a CollectApplication.
     */
    protected fun getMyApplication(): CollectApplication {
        return application as CollectApplication
    }

    protected fun getUserService(): IUserService {
        return mService
    }
}
