/*
 * Synchronous data-layer contract for update checks: both calls block until the network answers
 * and may throw XException, and the version check may return null instead of a response.
 */
package com.prirario.nft.android.collectx.about.service

import com.alibaba.android.arouter.facade.template.IProvider
import com.prirario.nft.android.collectx.about.common.bean.CheckUpdateBean
import com.prirario.nft.android.collectx.cloudapi.response.VersionUpdateRsp
import com.prirario.nft.lib.android.foundation.XException

interface IAppAboutDataService : IProvider {
    @Throws(XException::class)
    fun requestCheckApkUpdate(): CheckUpdateBean
    @Throws(XException::class)
    fun checkForNewVersion(operatingSystem: Int, versionCode: Int): VersionUpdateRsp?
}
