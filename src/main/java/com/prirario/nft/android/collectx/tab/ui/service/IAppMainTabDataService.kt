/*
 * Declares the blocking, router-provided call that fetches version update info for an operating
 * system and version code, with XException declared for failures.
 */
package com.prirario.nft.android.collectx.tab.ui.service

import com.alibaba.android.arouter.facade.template.IProvider
import com.prirario.nft.android.collectx.cloudapi.response.VersionUpdateRsp
import com.prirario.nft.lib.android.foundation.XException

interface IAppMainTabDataService : IProvider {

    @Throws(XException::class)
    fun checkForNewVersion(operatingSystem: Int, versionCode: Int): VersionUpdateRsp
}
