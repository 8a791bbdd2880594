/*
 * Declares the business-level version check, which hands back the same VersionUpdateRsp as the
 * data service but wrapped in an XObservable rather than returned directly.
 */
package com.prirario.nft.android.collectx.tab.ui.service

import com.prirario.nft.android.collectx.cloudapi.response.VersionUpdateRsp
import com.prirario.nft.lib.android.core.service.IBusinessService
import com.prirario.nft.lib.android.rx.XObservable

interface IAppMainTabService : IBusinessService {

    /**
     * 检查软件版本信息
     *
     * @param operatingSystem 操作系统类型
     * @param versionCode 版本号
     * @return [VersionUpdateRsp]
     */
    fun checkForNewVersion(
        operatingSystem: Int,
        versionCode: Int
    ): XObservable<VersionUpdateRsp>
}
