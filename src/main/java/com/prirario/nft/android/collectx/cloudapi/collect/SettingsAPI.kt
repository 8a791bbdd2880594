/*
 * Exposes the update-check endpoints by building calls from a lazily created SettingsService and
 * running them through BaseCloudAPI.
 */
package com.prirario.nft.android.collectx.cloudapi.collect

import com.prirario.nft.android.collectx.cloudapi.request.VersionUpdateReq
import com.prirario.nft.android.collectx.cloudapi.response.CheckUpdateRsp
import com.prirario.nft.android.collectx.cloudapi.response.VersionUpdateRsp
import com.prirario.nft.android.collectx.cloudapi.settings.ISettingsAPI
import com.prirario.nft.android.collectx.cloudapi.settings.SettingsService

class SettingsAPI(baseCloudAPI: BaseCloudAPI) : CommonBaseAPI(baseCloudAPI), ISettingsAPI {

    /**
     * Created once, on the first call to either method.
     */
    private val settingsService by lazy {
        baseCloudAPI.createService(SettingsService::class.java)
    }

    override fun requestCheckApkUpdate(): CheckUpdateRsp =
        baseCloudAPI.makeRequestNeedRsp(settingsService.requestCheckApkUpdate(), false)

    /**
     * The two ints are wrapped in VersionUpdateReq as the request body. As with
     * requestCheckApkUpdate, false is passed as the flag.
     */
    override fun checkForNewVersion(operatingSystem: Int, versionCode: Int): VersionUpdateRsp =
        baseCloudAPI.makeRequestNeedRsp(settingsService.checkForNewVersion(VersionUpdateReq(operatingSystem, versionCode)), false)
}
