/*
 * Fallback app configuration service that fails loudly: every configuration member throws one
 * shared exception with code -1004, while the lifecycle hooks do nothing.
 */
package com.prirario.nft.android.collectx.core.service.impl

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.prirario.nft.android.collectx.core.service.IAppConfigService
import com.prirario.nft.lib.android.foundation.XException

/**
 * Registered with ARouter under this path, so lookups of the config service by this path resolve
 * to this class.
 */
@Route(path = "/CoreAppConfigService/AppConfigProvide")
class EmptyAppConfigService : IAppConfigService {

    /**
     * Built once per instance and rethrown by each member; the message names both classes so the
     * log shows what must be implemented.
     */
    private val notSupportException = XException(
        -1004,
        "Warning!!! Warning!!! Warning!!!\n" +
                "${EmptyAppConfigService::class.java} not supported! \n" +
                "Please implement '${IAppConfigService::class.java}' by yourself and " +
                "intercept 'CoreRouterConstants.SERVICE_APP_CONFIG_PROVIDE'"
    )

    override fun startConfig() {
        throw notSupportException
    }

    override val appLogo: Int
        get() {
            throw notSupportException
        }

    override val appBuildInfo: String
        get() {
            throw notSupportException
        }

    override fun get(key: String): String? {
        throw notSupportException
    }

    override fun debug(): Boolean {
        throw notSupportException
    }

    override val hostUrl: String
        get() = throw notSupportException

    override val chainUrl: String
        get() {
            throw notSupportException
        }

    override val versionCode: Int
        get() {
            throw notSupportException
        }

    /**
     * Lifecycle hooks stay empty so that creating and starting the service succeeds and only
     * reading configuration fails.
     */
    override fun init(context: Context) {

    }

    override fun start() {

    }

    override fun stop() {

    }
}
