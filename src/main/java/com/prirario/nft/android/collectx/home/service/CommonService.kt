/*
 * Declares the banner-list fetch as a business service returning an XObservable; CommonServiceImpl
 * builds it from the direct CommonDataService call.
 */
package com.prirario.nft.android.collectx.home.service

import com.prirario.nft.android.collectx.cloudapi.response.BannerRsp
import com.prirario.nft.lib.android.core.service.IBusinessService
import com.prirario.nft.lib.android.foundation.XException
import com.prirario.nft.lib.android.rx.XObservable

interface CommonService : IBusinessService {
    @Throws(XException::class)
    fun fetchBannerList(): XObservable<List<BannerRsp>>
}
