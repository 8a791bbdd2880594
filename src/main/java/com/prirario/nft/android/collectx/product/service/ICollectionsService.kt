/*
 * Declares the reactive business-layer counterpart of ICollectionsDataService. It offers the same
 * operations, each returning an XObservable instead of a direct value or a thrown XException.
 * Operations with no payload emit Unit. It also adds getCollectionsChildInfo, which has no
 * matching call in the data service.
 */
package com.prirario.nft.android.collectx.product.service

import com.prirario.nft.android.collectx.cloudapi.response.CollWorkRsp
import com.prirario.nft.android.collectx.cloudapi.response.CreateOrderRsp
import com.prirario.nft.android.collectx.cloudapi.response.TransRsp
import com.prirario.nft.android.collectx.cloudapi.response.UserInfoRsp
import com.prirario.nft.android.collectx.cloudapi.response.WorkDetailRsp
import com.prirario.nft.android.collectx.common.bean.CollectInfo
import com.prirario.nft.android.collectx.common.bean.CollectionsChildInfo
import com.prirario.nft.android.collectx.common.bean.CollectionsInfo
import com.prirario.nft.android.collectx.common.bean.OrderInfo
import com.prirario.nft.lib.android.core.service.IBusinessService
import com.prirario.nft.lib.android.rx.XObservable

/**
 * Return types match ICollectionsDataService one for one, wrapped in XObservable, except
 * getCollectionsChildInfo, whose CollectionsChildInfo list has no data-service counterpart.
 */
interface ICollectionsService:IBusinessService {

    /*
      获取所有专辑列表
   */
    fun getCollectionsList(): XObservable<List<CollectionsInfo>>

    /*
      获取所有专辑包含的作品列表
     */
    fun getCollectionsChildInfo(): XObservable<List<CollectionsChildInfo>>

    /*
        获取预售专辑
     */
    fun getPreCollList():  XObservable<List<CollectionsInfo>>

    /*
        获取专辑基本信息
    */
    fun getCollDetails(id:Long):  XObservable<WorkDetailRsp>

    /*
      下单
     */
    fun createOrder(collectionId:String,workId:String?):  XObservable<CreateOrderRsp>

    /*
      订单列表
     */
    fun fetchOrderList(status:String):XObservable<List<OrderInfo>>

    /*
    获取专辑及包含的作品
     */
    fun getCollWorkList(collectionId:Long): XObservable<List<CollWorkRsp>>

    /*
    获取藏品列表
    */
    fun fetchCollectList()
                : XObservable<List<CollectInfo>>

    /*
        获取用户信息
    */
    fun getUserInfo(mobile:String): XObservable<UserInfoRsp>

    /*
       转增作品藏品
     */
    fun transferCollect(workId:Long,mobile:String,tokenId:String):XObservable<Unit>

    /*
       获取作品详情
     */
    fun workDetail(workId:Long):XObservable<WorkDetailRsp>

    /*
       兑换藏品
     */
    fun exchange(code:String):XObservable<Unit>

    /*
       确认支付
     */
    fun confirmPay(orderNo:String,smsCode:String):XObservable<Unit>

    /*
       获取转让统计信息父子级别
     */
    fun transFrom():XObservable<List<TransRsp>>

    /*
       获取转让统计信息子父级别
     */
    fun transTo():XObservable<List<TransRsp>>

    /**
     * Emits Unit like the other calls without a payload, and is keyed by the same orderNo that
     * confirmPay takes together with the SMS code.
     */
    fun sendPaySms(orderNo:String):XObservable<Unit>

}
