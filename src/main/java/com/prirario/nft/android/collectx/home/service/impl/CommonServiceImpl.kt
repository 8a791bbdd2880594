/*
 * Exposes the banner list as an XObservable by running the CommonDataService fetch through the app
 * context's network executor. Collaborators are resolved lazily through XRouter by path, so each
 * lookup happens on first use, and the !! turns a missing route into a NullPointerException at
 * that moment. start registers this object on the event bus and stop unregisters it, so the two
 * calls belong in pairs.
 */
package com.prirario.nft.android.collectx.home.service.impl

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.prirario.nft.android.collectx.cloudapi.response.BannerRsp
import com.prirario.nft.android.collectx.home.service.CommonDataService
import com.prirario.nft.android.collectx.home.service.CommonService
import com.prirario.nft.lib.android.core.XRouter
import com.prirario.nft.lib.android.core.service.AbsAppContext
import com.prirario.nft.lib.android.core.service.EventBusService
import com.prirario.nft.lib.android.rx.RxResult
import com.prirario.nft.lib.android.rx.XObservable
import com.prirario.nft.lib.android.rx.executor.XExecutor

@Route(path = "/AppCommonService/AppCommonService")
class CommonServiceImpl : CommonService {
    private var mContext: Context? = null

    private val mAppContext: AbsAppContext by lazy {
        XRouter.getServiceByPath(
            AbsAppContext::class.java,
            "/AppContext/AppContext"
        )!!
    }

    /**
     * Reading mExecutor or mEventBusService first resolves mAppContext, so both depend on the
     * /AppContext/AppContext route.
     */
    private val mExecutor: XExecutor by lazy { mAppContext.executor }

    private val mEventBusService: EventBusService by lazy { mAppContext.eventBusService }

    private val dataService: CommonDataService by lazy {
        XRouter.getServiceByPath(
            CommonDataService::class.java,
            "/AppCommonService/AppCommonDataService"
        )!!
    }


    override fun fetchBannerList(): XObservable<List<BannerRsp>> {
        return mExecutor.networkExecutable {
            // The fetched list goes into an RxResult with a fixed first argument of 0, inside the
            // block handed to networkExecutable.
            RxResult(
                0, dataService.fetchBannerList()
            )
        }.execute()
    }

    override fun init(context: Context) {
        mContext = context
    }

    override fun start() {
        mEventBusService.register(this)
    }

    override fun stop() {
        mEventBusService.unregister(this)
    }
}
