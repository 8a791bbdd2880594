package com.prirario.nft.android.collectx.service

import android.content.Context
import com.prirario.nft.android.collectx.R
import com.prirario.nft.android.collectx.core.service.IAppConfigService

class AppConfigService : IAppConfigService {

    private val mConfigMap: HashMap<String, String> by lazy { HashMap() }
    private lateinit var mContext: Context

    override fun getVersionCode(): Int {
        return 1
    }

    override fun getAppBuildInfo(): String {
        return "9.7cd0203"
    }

    override fun getChainUrl(): String {
        return "https://polygonscan.com/token/"
    }

    override fun getHostUrl(): String {
        return "https://host.example"
    }


    override fun getAppLogo(): Int {
        return R.mipmap.ic_launcher
    }

    override fun debug(): Boolean {
        return false
    }

    /**
     * Must run before startConfig(), which reads mContext; otherwise the lateinit access throws.
     */
    override fun init(context: Context) {
        mContext = context
    }

    override fun start() {}

    override fun stop() {}

    override fun startConfig() {
        val appName = mContext.getString(R.string.app_name)
        mConfigMap["APP_NAME"] = appName
    }

    /**
     * Null for unknown keys, and for "APP_NAME" until startConfig() has run.
     */
    override fun get(key: String): String? {
        return mConfigMap[key]
    }
}
