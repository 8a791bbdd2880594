/*
 * Exposes collection, order, transfer and payment operations as XObservable streams, routing each
 * call to an ICollectionsDataService found through XRouter. Every method follows one pattern: a
 * lambda passed to the executor's networkExecutable calls the matching data-service method and
 * wraps its value in an RxResult with a fixed first argument of 0. execute() then turns that into
 * the returned XObservable. The router lookups are lazy, so nothing is resolved until the first
 * operation runs, and the lifecycle hooks do no work, so callers need no call order.
 */
package com.prirario.nft.android.collectx.product.service.impl

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.prirario.nft.android.collectx.cloudapi.response.CollWorkRsp
import com.prirario.nft.android.collectx.cloudapi.response.CreateOrderRsp
import com.prirario.nft.android.collectx.cloudapi.response.TransRsp
import com.prirario.nft.android.collectx.cloudapi.response.UserInfoRsp
import com.prirario.nft.android.collectx.cloudapi.response.WorkDetailRsp
import com.prirario.nft.android.collectx.common.bean.CollectInfo
import com.prirario.nft.android.collectx.common.bean.CollectionsChildInfo
import com.prirario.nft.android.collectx.common.bean.CollectionsInfo
import com.prirario.nft.android.collectx.common.bean.OrderInfo
import com.prirario.nft.android.collectx.product.service.ICollectionsDataService
import com.prirario.nft.android.collectx.product.service.ICollectionsService
import com.prirario.nft.lib.android.core.XRouter
import com.prirario.nft.lib.android.core.service.AbsAppContext
import com.prirario.nft.lib.android.rx.RxResult
import com.prirario.nft.lib.android.rx.XObservable
import com.prirario.nft.lib.android.rx.executor.XExecutor

/**
 * Registered with ARouter under this path so that callers can fetch the service by path.
 */
@Route(path = "/ProductDataService/ProductService")
class CollectionsService : ICollectionsService {
    /**
     * Resolved on first access; the !! throws NullPointerException if nothing is registered at the
     * path, so a missing app context shows up at the first operation rather than at construction.
     */
    private val mAppContext: AbsAppContext by lazy { XRouter.getServiceByPath(AbsAppContext::class.java, "/AppContext/AppContext")!! }
    /**
     * Reading the executor forces the mAppContext lookup first.
     */
    private val mExecutor: XExecutor by lazy { mAppContext.executor }
    /**
     * Same lazy, non-null-asserted lookup as mAppContext; every operation except
     * getCollectionsChildInfo goes through it.
     */
    private val dataService: ICollectionsDataService by lazy { XRouter.getServiceByPath(ICollectionsDataService::class.java, "/ProductDataService/ProductDataService")!! }

    /**
     * Empty, because the lazy fields need no setup here.
     */
    override fun init(context: Context) {

    }

    override fun start() {

    }

    override fun stop() {

    }

    override fun getCollectionsList(): XObservable<List<CollectionsInfo>> = mExecutor.networkExecutable {
        RxResult(0, dataService.getCollectionsList())
    }.execute()

    override fun getPreCollList(): XObservable<List<CollectionsInfo>> = mExecutor.networkExecutable {
        RxResult(0, dataService.getPreCollList())
    }.execute()


    override fun getCollDetails(id: Long): XObservable<WorkDetailRsp> = mExecutor.networkExecutable {
        RxResult(0, dataService.getCollDetails(id))
    }.execute()

    /**
     * Never consults dataService and always yields an empty list.
     */
    override fun getCollectionsChildInfo(): XObservable<List<CollectionsChildInfo>> = mExecutor.networkExecutable {
        RxResult(0, emptyList<CollectionsChildInfo>())
    }.execute()

    /**
     * workId may be null and is passed to the data service unchanged.
     */
    override fun createOrder(collectionId: String, workId: String?): XObservable<CreateOrderRsp> = mExecutor.networkExecutable {
        RxResult(0, dataService.createOrder(collectionId, workId))
    }.execute()

    override fun fetchOrderList(status: String): XObservable<List<OrderInfo>> = mExecutor.networkExecutable {
        RxResult(0, dataService.fetchOrderList(status))
    }.execute()

    override fun getCollWorkList(collectionId: Long): XObservable<List<CollWorkRsp>> = mExecutor.networkExecutable {
        RxResult(0, dataService.getCollWorkList(collectionId))
    }.execute()

    override fun fetchCollectList(): XObservable<List<CollectInfo>> = mExecutor.networkExecutable {
        RxResult(0, dataService.fetchCollectList())
    }.execute()

    override fun getUserInfo(mobile: String): XObservable<UserInfoRsp> = mExecutor.networkExecutable {
        RxResult(0, dataService.getUserInfo(mobile))
    }.execute()

    /**
     * Operations with no result call dataService only for its effect and then wrap Unit, so
     * subscribers get completion but no data; exchange, confirmPay and sendPaySms follow the same
     * shape.
     */
    override fun transferCollect(workId: Long, mobile: String, tokenId: String): XObservable<Unit> = mExecutor.networkExecutable {
        dataService.transferCollect(workId, mobile, tokenId)
        RxResult(0, Unit)
    }.execute()

    override fun workDetail(workId: Long): XObservable<WorkDetailRsp> = mExecutor.networkExecutable {
        RxResult(0, dataService.workDetail(workId))
    }.execute()

    override fun exchange(code: String): XObservable<Unit> = mExecutor.networkExecutable {
        dataService.exchange(code)
        RxResult(0, Unit)
    }.execute()

    override fun confirmPay(orderNo: String, smsCode: String): XObservable<Unit> = mExecutor.networkExecutable {
        dataService.confirmPay(orderNo, smsCode)
        RxResult(0, Unit)
    }.execute()

    /**
     * transFrom and transTo differ only in which data-service method they call; both yield
     * TransRsp lists.
     */
    override fun transFrom(): XObservable<List<TransRsp>> = mExecutor.networkExecutable {
        RxResult(0, dataService.transFrom())
    }.execute()

    override fun transTo(): XObservable<List<TransRsp>> = mExecutor.networkExecutable {
        RxResult(0, dataService.transTo())
    }.execute()

    override fun sendPaySms(orderNo: String): XObservable<Unit> = mExecutor.networkExecutable {
        dataService.sendPaySms(orderNo)
        RxResult(0, Unit)
    }.execute()
}
