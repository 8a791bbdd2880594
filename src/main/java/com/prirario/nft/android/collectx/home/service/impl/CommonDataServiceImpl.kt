/*
 * Implements CommonDataService by passing banner fetches to the base cloud API, under the route
 * path that CommonServiceImpl looks up.
 */
package com.prirario.nft.android.collectx.home.service.impl

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.prirario.nft.android.collectx.cloudapi.CloudAPIManager
import com.prirario.nft.android.collectx.cloudapi.base.IBaseCloudAPI
import com.prirario.nft.android.collectx.cloudapi.response.BannerRsp
import com.prirario.nft.android.collectx.home.service.CommonDataService

@Route(path = "/AppCommonService/AppCommonDataService")
class CommonDataServiceImpl : CommonDataService {

    lateinit var baseCloudApi: IBaseCloudAPI

    /**
     * init must run before fetchBannerList, or reading the lateinit baseCloudApi throws
     * UninitializedPropertyAccessException.
     */
    override fun init(context: Context?) {
        baseCloudApi = CloudAPIManager.instance.baseCloudAPI()
    }

    override fun fetchBannerList(): List<BannerRsp> {
        // No catch here, so the list and any exception pass straight through to the caller.
        return baseCloudApi.fetchBannerList()
    }
}
