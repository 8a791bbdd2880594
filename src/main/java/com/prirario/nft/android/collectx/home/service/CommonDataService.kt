/*
 * Declares the banner-list fetch as an ARouter IProvider that returns the list directly and may
 * throw XException.
 */
package com.prirario.nft.android.collectx.home.service

import com.alibaba.android.arouter.facade.template.IProvider
import com.prirario.nft.android.collectx.cloudapi.response.BannerRsp
import com.prirario.nft.lib.android.foundation.XException

interface CommonDataService : IProvider {
    @Throws(XException::class)
    fun fetchBannerList(): List<BannerRsp>
}
