/*
 * Implements the collections API as a thin layer over BaseCloudAPI. Each method builds a call from
 * a lazily created CollectionsService, wrapping arguments in request objects where needed. It then
 * runs the call through makeRequestNeedRsp, which returns a parsed body, or makeRequest, where no
 * body is read. The boolean passed with each call differs by endpoint: the collection and
 * pre-collection lists pass false, and most others pass true. No results are cached.
 */
package com.prirario.nft.android.collectx.cloudapi.collect

import com.prirario.nft.android.collectx.cloudapi.collections.CollectionsService
import com.prirario.nft.android.collectx.cloudapi.collections.ICollectionsAPI
import com.prirario.nft.android.collectx.cloudapi.request.CreateOrderRequest
import com.prirario.nft.android.collectx.cloudapi.request.OrderListRequest
import com.prirario.nft.android.collectx.cloudapi.request.PayRequest
import com.prirario.nft.android.collectx.cloudapi.request.SendPaySmsRequest
import com.prirario.nft.android.collectx.cloudapi.request.TransferRequest
import com.prirario.nft.android.collectx.cloudapi.response.CollWorkRsp
import com.prirario.nft.android.collectx.cloudapi.response.CollectInfoRsp
import com.prirario.nft.android.collectx.cloudapi.response.CollectionDetailRsp
import com.prirario.nft.android.collectx.cloudapi.response.CollectionsRsp
import com.prirario.nft.android.collectx.cloudapi.response.CreateOrderRsp
import com.prirario.nft.android.collectx.cloudapi.response.OrderInfoRsp
import com.prirario.nft.android.collectx.cloudapi.response.TransRsp
import com.prirario.nft.android.collectx.cloudapi.response.UserInfoRsp
import com.prirario.nft.android.collectx.cloudapi.response.WorkDetailRsp

class CollectionsAPI(baseCloudAPI: BaseCloudAPI) : CommonBaseAPI(baseCloudAPI), ICollectionsAPI {
    /**
     * Created on first use from the shared BaseCloudAPI, then reused by every method of this
     * instance.
     */
    private val mService by lazy {
        baseCloudAPI.createService(CollectionsService::class.java)
    }

    override fun getCollectionsList(): List<CollectionsRsp> = baseCloudAPI.makeRequestNeedRsp(mService.getCollectionsList(), false)

    override fun getCollDetails(id: Long): WorkDetailRsp? {
        // The explicit type argument is needed because the result is dereferenced below rather
        // than returned directly.
        val collectionDetailRsp = baseCloudAPI.makeRequestNeedRsp<CollectionDetailRsp>(mService.getCollDetails(id), true)
        val works = collectionDetailRsp.listWorks
        // Only the first work is returned, with preBuy taken from the outer detail. For three
        // works and preBuy true, the result is works[0] with preBuy true and its other fields
        // unchanged.
        works?.let {
            if (it.isNotEmpty()) {
                return works[0].copy(preBuy = collectionDetailRsp.preBuy)
            }
        }
        // A null or empty work list yields null rather than an exception.
        return null
    }

    override fun createOrder(collectionId: String, workId: String?): CreateOrderRsp {
        // The workId may be null and goes into the request unchanged.
        return baseCloudAPI.makeRequestNeedRsp(mService.createOrder(CreateOrderRequest(collectionId, workId)), true)
    }

    override fun fetchOrderList(status: String): List<OrderInfoRsp> {
        return baseCloudAPI.makeRequestNeedRsp(mService.fetchOrderList(OrderListRequest(status)), true)
    }

    override fun getCollWorkList(collectionId: Long): List<CollWorkRsp> {
        return baseCloudAPI.makeRequestNeedRsp(mService.getCollWorkList(collectionId), true)
    }

    override fun fetchCollectList(): List<CollectInfoRsp> {
        return baseCloudAPI.makeRequestNeedRsp(mService.fetchCollectList(), true)
    }

    override fun getUserInfo(mobile: String): UserInfoRsp {
        return baseCloudAPI.makeRequestNeedRsp(mService.getUserInfo(mobile), true)
    }

    override fun transferCollect(workId: Long, mobile: String, tokenId: String) {
        // No response body is read; only the request is executed.
        baseCloudAPI.makeRequest(mService.transferCollect(TransferRequest(workId, mobile, tokenId)), true)
    }

    override fun workDetail(workId: Long): WorkDetailRsp {
        return baseCloudAPI.makeRequestNeedRsp(mService.workDetail(workId), true)
    }

    override fun exchange(code: String) {
        baseCloudAPI.makeRequest(mService.exchange(code), true)
    }

    override fun confirmPay(orderNo: String, smsCode: String) {
        baseCloudAPI.makeRequest(mService.confirmPay(PayRequest(orderNo, smsCode)), true)
    }

    override fun getPreCollList(): List<CollectionsRsp> {
        return baseCloudAPI.makeRequestNeedRsp(mService.getPreCollList(), false)
    }

    override fun transFrom(): List<TransRsp> {
        // No flag is passed here, so makeRequestNeedRsp's default applies; the same holds for
        // transTo.
        return baseCloudAPI.makeRequestNeedRsp(mService.transFrom())
    }

    override fun transTo(): List<TransRsp> {
        return baseCloudAPI.makeRequestNeedRsp(mService.transTo())
    }

    override fun sendPaySms(orderNo: String) {
        // Like the other body-less calls, this one returns nothing to the caller.
        baseCloudAPI.makeRequest(mService.sendPaySms(SendPaySmsRequest(orderNo)), true)
    }
}
