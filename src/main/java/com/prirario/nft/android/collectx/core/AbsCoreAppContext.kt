/*
 * Base app context that, on init, starts the app config service and then sets up the cloud API
 * with that service's host URL and debug flag.
 */
package com.prirario.nft.android.collectx.core

import com.prirario.nft.android.collectx.cloudapi.CloudAPIManager
import com.prirario.nft.android.collectx.core.service.IAppConfigService
import com.prirario.nft.lib.android.core.XRouter
import com.prirario.nft.lib.android.core.service.AbsAppContext

abstract class AbsCoreAppContext : AbsAppContext() {

    /**
     * Looked up by route path on first use. The !! throws if no service is registered under that
     * path.
     */
    private val appConfigService: IAppConfigService by lazy {
        XRouter.getServiceByPath(
            IAppConfigService::class.java,
            CoreRouterConstants.SERVICE_APP_CONFIG_PROVIDE
        )!!
    }

    /**
     * startConfig runs first, so hostUrl and debug() are read after the config has started.
     */
    override fun onInit() {
        appConfigService.startConfig()
        CloudAPIManager.instance.init(
            context,
            "", "", "",
            appConfigService.hostUrl,
            appConfigService.debug()
        )
    }

    override fun onStart() {

    }

    override fun onStop() {

    }
}
