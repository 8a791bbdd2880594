/*
 * Implements the blocking version check by passing both arguments straight to the settings API
 * taken from CloudAPIManager, so init must run before any call.
 */
package com.prirario.nft.android.collectx.tab.ui.service.impl

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.prirario.nft.android.collectx.cloudapi.CloudAPIManager
import com.prirario.nft.android.collectx.cloudapi.response.VersionUpdateRsp
import com.prirario.nft.android.collectx.cloudapi.settings.ISettingsAPI
import com.prirario.nft.android.collectx.tab.ui.service.IAppMainTabDataService

/**
 * DefaultAppMainTabService looks this class up by this exact path, so both strings must stay
 * equal.
 */
@Route(path = "/AppMainTabService/AppMainTabDataService")
class DefaultAppMainTabDataService : IAppMainTabDataService {

    /**
     * Set only in init; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var settingsAPI: ISettingsAPI

    /**
     * The context argument is not used.
     */
    override fun init(context: Context?) {
        settingsAPI = CloudAPIManager.instance.settingsAPI()
    }

    override fun checkForNewVersion(operatingSystem: Int, versionCode: Int): VersionUpdateRsp {
        return settingsAPI.checkForNewVersion(operatingSystem, versionCode)
    }
}
