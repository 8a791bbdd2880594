/*
 * Defines the collections operations as direct-return calls, each sharing its name with a
 * CollectionsService endpoint. Results come back as plain data, or as Unit where the endpoint's
 * data is untyped, instead of as a Call wrapped in CloudResult. Arguments are plain values where
 * the endpoints take request objects.
 */
package com.prirario.nft.android.collectx.cloudapi.collections

import com.prirario.nft.android.collectx.cloudapi.ICloudAPI
import com.prirario.nft.android.collectx.cloudapi.response.CollWorkRsp
import com.prirario.nft.android.collectx.cloudapi.response.CollectInfoRsp
import com.prirario.nft.android.collectx.cloudapi.response.CollectionsRsp
import com.prirario.nft.android.collectx.cloudapi.response.CreateOrderRsp
import com.prirario.nft.android.collectx.cloudapi.response.OrderInfoRsp
import com.prirario.nft.android.collectx.cloudapi.response.TransRsp
import com.prirario.nft.android.collectx.cloudapi.response.UserInfoRsp
import com.prirario.nft.android.collectx.cloudapi.response.WorkDetailRsp

interface ICollectionsAPI: ICloudAPI {

    fun getCollectionsList(): List<CollectionsRsp>

    fun fetchOrderList(status: String): List<OrderInfoRsp>

    fun getPreCollList(): List<CollectionsRsp>

    fun workDetail(workId:Long ) : WorkDetailRsp

    /**
     * Unlike workDetail, this result is nullable, so callers must handle a missing detail.
     */
    fun getCollDetails(id:Long ) : WorkDetailRsp?

    fun getCollWorkList(collectionId:Long) : List<CollWorkRsp>

    fun transferCollect(workId:Long, mobile:String, tokenId:String)

    fun fetchCollectList() : List<CollectInfoRsp>

    /**
     * workId may be null, as in CreateOrderRequest, but collectionId is required here.
     */
    fun createOrder(collectionId:String, workId:String?) : CreateOrderRsp

    fun sendPaySms(orderNo:String)

    fun confirmPay(orderNo:String, smsCode:String)

    fun transFrom(): List<TransRsp>

    fun transTo(): List<TransRsp>

    /**
     * A reply without a user (null data) is thrown as XException(-1000).
     */
    fun getUserInfo(mobile:String): UserInfoRsp

    fun exchange(code:String)
}
