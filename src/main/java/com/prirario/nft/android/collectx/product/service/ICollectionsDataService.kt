/*
 * Declares the synchronous data-layer contract for collections, orders, owned items, transfers,
 * redemption and payment. Each call returns its result directly rather than through an observable,
 * and any declared failure surfaces as XException. ICollectionsService mirrors the same operations
 * with XObservable returns, and CollectionsDataService implements this interface by forwarding to
 * the cloud API.
 */
package com.prirario.nft.android.collectx.product.service

import com.alibaba.android.arouter.facade.template.IProvider
import com.prirario.nft.android.collectx.cloudapi.response.CollWorkRsp
import com.prirario.nft.android.collectx.cloudapi.response.CreateOrderRsp
import com.prirario.nft.android.collectx.cloudapi.response.TransRsp
import com.prirario.nft.android.collectx.cloudapi.response.UserInfoRsp
import com.prirario.nft.android.collectx.cloudapi.response.WorkDetailRsp
import com.prirario.nft.android.collectx.common.bean.CollectInfo
import com.prirario.nft.android.collectx.common.bean.CollectionsInfo
import com.prirario.nft.android.collectx.common.bean.OrderInfo
import com.prirario.nft.lib.android.foundation.XException

/**
 * Extending ARouter's IProvider lets an implementation be found by its route path and obliges it
 * to supply init(Context); CollectionsDataService registers itself this way.
 */
interface ICollectionsDataService : IProvider{

    /*
      获取所有专辑列表
   */
    @Throws(XException::class)
    fun getCollectionsList(): List<CollectionsInfo>

    /*
       获取预售专辑
     */
    @Throws(XException::class)
    fun getPreCollList(): List<CollectionsInfo>

    /*
        获取专辑基本信息
    */
    @Throws(XException::class)
    fun getCollDetails(id:Long): WorkDetailRsp

    /*
      下单
     */
    @Throws(XException::class)
    fun createOrder(collectionId:String,workId:String?): CreateOrderRsp

    /*
      订单列表
     */
    @Throws(XException::class)
    fun fetchOrderList(status:String): List<OrderInfo>

    /*
    获取专辑及包含的作品
     */
    @Throws(XException::class)
    fun getCollWorkList(collectionId:Long):List<CollWorkRsp>

    /*
        获取藏品列表
    */
    @Throws(XException::class)
    fun fetchCollectList():List<CollectInfo>

    /*
        获取用户信息
    */
    @Throws(XException::class)
    fun getUserInfo(mobile:String):UserInfoRsp

    /*
       转增作品藏品
     */
    @Throws(XException::class)
    fun transferCollect(workId:Long,mobile:String,tokenId:String)

    /*
       获取作品详情
     */
    @Throws(XException::class)
    fun workDetail(workId:Long):WorkDetailRsp

    /*
       兑换藏品
     */
    @Throws(XException::class)
    fun exchange(code:String)

    /*
       确认支付
     */
    @Throws(XException::class)
    fun confirmPay(orderNo:String,smsCode:String)

    /*
       获取转让统计信息父子级别
     */
    @Throws(XException::class)
    fun transFrom(): List<TransRsp>

    /*
       获取转让统计信息子父级别
     */
    @Throws(XException::class)
    fun transTo(): List<TransRsp>

    /**
     * Takes the same orderNo as confirmPay, which also receives an SMS code; in the shown
     * implementation both pass straight to the cloud API.
     */
    @Throws(XException::class)
    fun sendPaySms(orderNo:String)
}
