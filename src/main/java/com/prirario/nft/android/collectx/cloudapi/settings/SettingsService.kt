/*
 * Retrofit endpoint declarations for the settings calls. Each method returns an unexecuted Call
 * whose body is wrapped in CloudResult. The path with a leading slash resolves from the host root,
 * while the other is appended to the base URL's path.
 */
package com.prirario.nft.android.collectx.cloudapi.settings

import com.prirario.nft.android.collectx.cloudapi.CloudResult
import com.prirario.nft.android.collectx.cloudapi.request.VersionUpdateReq
import com.prirario.nft.android.collectx.cloudapi.response.CheckUpdateRsp
import com.prirario.nft.android.collectx.cloudapi.response.VersionUpdateRsp
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface SettingsService {

    /**
     * 获取APK最新更新日志
     */
    @POST("prirario/version/log/last")
    fun requestCheckApkUpdate(): Call<CloudResult<CheckUpdateRsp>>

    /**
     * 版本升级更新
     */
    @POST("/business/version/checkForNewVersion")
    fun checkForNewVersion(@Body versionUpdateReq: VersionUpdateReq): Call<CloudResult<VersionUpdateRsp>>
}
