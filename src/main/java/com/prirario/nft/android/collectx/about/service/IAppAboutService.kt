/*
 * Business-layer contract offering the same two update checks as the data service, but delivered
 * asynchronously through XObservable instead of as blocking calls.
 */
package com.prirario.nft.android.collectx.about.service

import com.prirario.nft.android.collectx.about.common.bean.CheckUpdateBean
import com.prirario.nft.android.collectx.cloudapi.response.VersionUpdateRsp
import com.prirario.nft.lib.android.core.service.IBusinessService
import com.prirario.nft.lib.android.rx.XObservable

interface IAppAboutService : IBusinessService{

    fun requestCheckApkUpdate(): XObservable<CheckUpdateBean>

    fun checkForNewVersion(operatingSystem: Int, versionCode: Int): XObservable<VersionUpdateRsp>
}
