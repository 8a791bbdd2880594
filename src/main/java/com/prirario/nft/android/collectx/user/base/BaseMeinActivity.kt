/*
 * Base activity that lazily looks up the user service by router path and exposes it to subclasses.
 */
package com.prirario.nft.android.collectx.user.base

import com.prirario.nft.android.collectx.core.ui.BaseCoreActivity
import com.prirario.nft.android.collectx.user.service.IUserService
import com.prirario.nft.lib.android.core.XRouter

open class BaseMeinActivity : BaseCoreActivity() {

    private val mService by lazy {
        // The non-null assertion makes first access throw if no service is registered at this
        // path.
        XRouter.getServiceByPath(
            IUserService::class.java, "/UserService/UserContextService"
        )!!
    }

    protected val userService
        get() = mService

}
