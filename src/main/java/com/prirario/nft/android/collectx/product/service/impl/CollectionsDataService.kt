/*
 * Implements ICollectionsDataService by forwarding each call to the collections API from
 * CloudAPIManager. The lists of collections, pre-sale collections, orders and owned items are
 * mapped element by element into beans through the transform objects. Every other call returns the
 * API's response type unchanged or returns nothing. The only state is the lazily created API
 * handle, and nothing catches errors, so exceptions from the API reach the caller unchanged.
 */
package com.prirario.nft.android.collectx.product.service.impl

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.prirario.nft.android.collectx.cloudapi.CloudAPIManager
import com.prirario.nft.android.collectx.cloudapi.response.CollWorkRsp
import com.prirario.nft.android.collectx.cloudapi.response.CreateOrderRsp
import com.prirario.nft.android.collectx.cloudapi.response.TransRsp
import com.prirario.nft.android.collectx.cloudapi.response.UserInfoRsp
import com.prirario.nft.android.collectx.cloudapi.response.WorkDetailRsp
import com.prirario.nft.android.collectx.common.bean.CollectInfo
import com.prirario.nft.android.collectx.common.bean.CollectionsInfo
import com.prirario.nft.android.collectx.common.bean.OrderInfo
import com.prirario.nft.android.collectx.product.service.CollectInfoTransform
import com.prirario.nft.android.collectx.product.service.CollectionsDataTransform
import com.prirario.nft.android.collectx.product.service.ICollectionsDataService
import com.prirario.nft.android.collectx.product.service.OrderInfoTransform

/**
 * ARouter registers this provider under this path, so lookups must use exactly the same string.
 */
@Route(path = "/ProductDataService/ProductDataService")
class CollectionsDataService :ICollectionsDataService {

    /**
     * CloudAPIManager.instance is not touched until the first request, and every later call reuses
     * this same handle.
     */
    private val mCollectionsAPI by lazy { CloudAPIManager.instance.collectionsAPI() }

    override fun getCollectionsList(): List<CollectionsInfo> {
        // Each response element becomes exactly one CollectionsInfo, so an empty response gives an
        // empty list.
        return  mCollectionsAPI.getCollectionsList().map {
            CollectionsDataTransform.getCollectionsInfo(it)
        }
    }

    override fun getPreCollList(): List<CollectionsInfo> {
        return mCollectionsAPI.getPreCollList().map { CollectionsDataTransform.getCollectionsInfo(it) }
    }

    override fun getCollDetails(id: Long): WorkDetailRsp {
        // If the API returns null, the !! throws NullPointerException rather than XException.
        return mCollectionsAPI.getCollDetails(id)!!
    }

    override fun createOrder(collectionId: String, workId: String?): CreateOrderRsp {
        // workId may be null and is passed to the API as it is.
        return mCollectionsAPI.createOrder(collectionId, workId)
    }

    override fun fetchOrderList(status:String): List<OrderInfo> {
        return mCollectionsAPI.fetchOrderList(status).map { OrderInfoTransform.getOrderInfo(it) }
    }

    override fun getCollWorkList(collectionId: Long): List<CollWorkRsp> {
        // Returned without conversion, unlike the list methods above, which build beans.
        return mCollectionsAPI.getCollWorkList(collectionId)
    }

    override   fun fetchCollectList(): List<CollectInfo> {
        return mCollectionsAPI.fetchCollectList().map { CollectInfoTransform.transform(it) }
    }

    override fun getUserInfo(mobile:String): UserInfoRsp {
        return mCollectionsAPI.getUserInfo(mobile)
    }

    override fun transferCollect(workId: Long, mobile: String, tokenId: String) {
        mCollectionsAPI.transferCollect(workId,mobile,tokenId)
    }

    override fun workDetail(workId: Long): WorkDetailRsp {
        return mCollectionsAPI.workDetail(workId)
    }

    override fun exchange(code: String) {
        mCollectionsAPI.exchange(code)
    }

    override fun confirmPay(orderNo:String, smsCode: String) {
        mCollectionsAPI.confirmPay(orderNo,smsCode)
    }

    override fun transFrom(): List<TransRsp>  {
        return mCollectionsAPI.transFrom()
    }

    override fun transTo(): List<TransRsp> {
        return mCollectionsAPI.transTo()
    }

    /**
     * Uses the same orderNo that confirmPay later sends together with the SMS code.
     */
    override fun sendPaySms(orderNo: String) {
        mCollectionsAPI.sendPaySms(orderNo)
    }

    /**
     * Required by IProvider; ARouter calls it with a Context when it creates the provider.
     */
    override fun init(context: Context) {
        // nothing to set up; the API is created lazily on first use
    }
}
