/*
 * Declares the Retrofit endpoints for collections, user works, orders, payment confirmation,
 * transfer history, redeem codes and user lookup. Each method returns an unexecuted Call whose
 * reply is parsed into the shared CloudResult envelope. Nothing is sent until execute or enqueue
 * runs, and a Call can run only once. Payment confirmation takes two steps, sendPaySms then
 * confirmPay, both keyed by an order number.
 */
package com.prirario.nft.android.collectx.cloudapi.collections

import com.prirario.nft.android.collectx.cloudapi.CloudResult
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
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Paths starting with a slash resolve from the base URL's host root, while those without one, such
 * as collList, are appended to the base URL's path; the two forms agree only when the base URL has
 * no path.
 */
interface CollectionsService {

    @GET("business/collectionss/collList")
    fun getCollectionsList() : Call<CloudResult<List<CollectionsRsp>>>

    @POST("/business/userorder/orderList")
    fun fetchOrderList(@Body orderListRequest: OrderListRequest?) : Call<CloudResult<List<OrderInfoRsp>>>

    @GET("business/collectionss/preCollList")
    fun getPreCollList() : Call<CloudResult<List<CollectionsRsp>>>

    @GET("/business/works/{id}")
    fun workDetail(@Path("id") id:Long ) : Call<CloudResult<WorkDetailRsp>>

    @GET("business/collectionss/getCollDetails/{id}")
    fun getCollDetails(@Path("id") id:Long ) : Call<CloudResult<CollectionDetailRsp>>

    @GET("/business/collectionss/getCollWorkList/{collectionId}") //获取藏品信息
    fun getCollWorkList(@Path("collectionId") collectionId:Long) : Call<CloudResult<List<CollWorkRsp>>>


    @POST("/business/userworks/transfer") //转赠
    fun transferCollect(@Body transferRequest: TransferRequest?) : Call<CloudResult<Any>>

    @GET("/business/userworks/workList") //获取用户的藏品列表
    fun fetchCollectList() : Call<CloudResult<List<CollectInfoRsp>>>

    @POST("/business/userorder/createOrder") //创建收款订单
    fun createOrder(@Body createOrderRequest: CreateOrderRequest?) : Call<CloudResult<CreateOrderRsp>>

    @POST("/business/hfbExpresss/sendPaySms") //发送交易确认短信
    fun sendPaySms(@Body sendPaySmsRequest: SendPaySmsRequest?) : Call<CloudResult<Any>>

    /**
     * The smsCode in PayRequest answers the message sent by sendPaySms for the same orderNo.
     */
    @POST("/business/hfbExpresss/confirmPay") //确认交易（发送验证码后）
    fun confirmPay(@Body payRequest: PayRequest?) : Call<CloudResult<Any>>

    @GET("/business/workhis/transFrom") //获取转出藏品
    fun transFrom() : Call<CloudResult<List<TransRsp>>>

    @GET("/business/workhis/transTo") //获取转入藏品
    fun transTo() : Call<CloudResult<List<TransRsp>>>

    /**
     * The code is percent-encoded into a single path segment, so a slash or space in it cannot
     * alter the route; the mobile path below is handled the same way.
     */
    @GET("/business/redeem/exchange/{code}") //领取兑换码
    fun exchange(@Path("code") code:String ) : Call<CloudResult<Any>>

    @GET("/business/userinfo/getUserInfo/{mobile}")
    fun getUserInfo(@Path("mobile") mobile:String ) : Call<CloudResult<UserInfoRsp>>

}
