/*
 * Supplies app-wide constants such as the version code, build info, chain explorer base, host and
 * logo, plus a small string map of config values. init must store the Context before startConfig
 * runs, because startConfig reads the app name from resources into the map that get serves.
 */
package com.prirario.nft.android.collectx.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.prirario.nft.android.collectx.BuildConfig
import com.prirario.nft.android.collectx.R
import com.prirario.nft.android.collectx.core.service.IAppConfigService

@Route(path = "/MyAppConfigService/AppConfigProvide")
class AppConfigService : IAppConfigService {

    private val mConfigMap: HashMap<String, String> by lazy { HashMap() }
    /**
     * Because this is lateinit, calling startConfig before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context

    override val versionCode: Int get() {
        return BuildConfig.VERSION_CODE
    }

    override val appBuildInfo: String get() {
        return "9.7cd0203"
    }

    override val chainUrl: String get() {
        return "https://polygonscan.com/token/"
    }

    // The backend's address; the system property "collectx.hostUrl" points the app at another host.
    override val hostUrl: String get() {
        return System.getProperty("collectx.hostUrl") ?: "https://host.example"
    }


    override val appLogo: Int get() {
        return R.mipmap.ic_launcher
    }

    override fun debug(): Boolean {
        // Fixed to false regardless of build type.
        return false
    }

    override fun init(context: Context) {
        mContext = context
    }

    override fun start() {}

    override fun stop() {}

    override fun startConfig() {
        val appName = mContext.getString(R.string.app_name)
        // APP_NAME is the only key ever filled, so get returns null for any other key and for
        // every key before startConfig runs.
        mConfigMap["APP_NAME"] = appName
    }

    override fun get(key: String): String? {
        return mConfigMap[key]
    }
}
