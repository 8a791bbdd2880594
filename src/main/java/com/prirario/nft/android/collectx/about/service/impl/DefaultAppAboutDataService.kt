/*
 * Router-registered data service that forwards update checks to the settings cloud API, converting
 * the plain update check's response into a CheckUpdateBean via SettingsDataTransform. init must
 * run first, since it is the only place settingsAPI is assigned.
 */
package com.prirario.nft.android.collectx.about.service.impl

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.prirario.nft.android.collectx.about.common.bean.CheckUpdateBean
import com.prirario.nft.android.collectx.about.service.IAppAboutDataService
import com.prirario.nft.android.collectx.about.service.SettingsDataTransform
import com.prirario.nft.android.collectx.cloudapi.CloudAPIManager
import com.prirario.nft.android.collectx.cloudapi.response.VersionUpdateRsp
import com.prirario.nft.android.collectx.cloudapi.settings.ISettingsAPI

@Route(path = "/AppAboutService/AppAboutsDataService")
class DefaultAppAboutDataService : IAppAboutDataService {

    /**
     * Accessing this before init throws UninitializedPropertyAccessException.
     */
    lateinit var settingsAPI: ISettingsAPI

    override fun init(context: Context?) {
        settingsAPI = CloudAPIManager.instance.settingsAPI()
    }


    override fun requestCheckApkUpdate(): CheckUpdateBean {

       val rsp = settingsAPI.requestCheckApkUpdate()
        return  SettingsDataTransform.getCheckUpdateBean(rsp)

    }

    /**
     * Passes the API result through unchanged, including null.
     */
    override fun checkForNewVersion(operatingSystem: Int, versionCode: Int): VersionUpdateRsp? {
        return settingsAPI.checkForNewVersion(operatingSystem, versionCode)
    }


}
