/*
 * Declares the settings cloud API, which checks for a new app version given an operating-system
 * code and version code and fetches the APK update log. Both methods declare XException for
 * failures.
 */
package com.prirario.nft.android.collectx.cloudapi.settings

import com.prirario.nft.android.collectx.cloudapi.ICloudAPI
import com.prirario.nft.android.collectx.cloudapi.response.CheckUpdateRsp
import com.prirario.nft.android.collectx.cloudapi.response.VersionUpdateRsp
import com.prirario.nft.lib.android.foundation.XException

interface ISettingsAPI : ICloudAPI {

    /**
     * 版本升级更新
     */
    @Throws(XException::class)
    fun checkForNewVersion(operatingSystem: Int, versionCode: Int): VersionUpdateRsp

    /**
     * 获取APK更新日志
     */
    @Throws(XException::class)
    fun requestCheckApkUpdate(): CheckUpdateRsp

}
