/*
 * Turns the blocking version-check data call into an XObservable that callers subscribe to.
 * Collaborators come lazily from XRouter: the app context on first use, then the executor and
 * event bus from it, and the data service by route path. start registers this object with the
 * event bus and stop unregisters it, so the two should be called in pairs.
 */
package com.prirario.nft.android.collectx.tab.ui.service.impl

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.prirario.nft.android.collectx.cloudapi.response.VersionUpdateRsp
import com.prirario.nft.android.collectx.tab.ui.service.IAppMainTabDataService
import com.prirario.nft.android.collectx.tab.ui.service.IAppMainTabService
import com.prirario.nft.lib.android.core.XRouter
import com.prirario.nft.lib.android.core.service.AbsAppContext
import com.prirario.nft.lib.android.core.service.EventBusService
import com.prirario.nft.lib.android.rx.RxResult
import com.prirario.nft.lib.android.rx.XExecuteThread
import com.prirario.nft.lib.android.rx.XObservable
import com.prirario.nft.lib.android.rx.executor.XExecutor

@Route(path = "/AppMainTabService/AppMainTabService")
class DefaultAppMainTabService : IAppMainTabService {

    /**
     * The !! turns a missing AbsAppContext route into a NullPointerException on first use of this
     * or of any lazy that depends on it.
     */
    private val mAppContext: AbsAppContext by lazy {
        XRouter.getServiceByPath(AbsAppContext::class.java, "/AppContext/AppContext")!!
    }

    private val mExecutor: XExecutor by lazy { mAppContext.getExecutor() }

    private val mEventBusService: EventBusService by lazy { mAppContext.getEventBusService() }

    private val dataService: IAppMainTabDataService by lazy {
        XRouter.getServiceByPath(
            IAppMainTabDataService::class.java,
            "/AppMainTabService/AppMainTabDataService"
        )!!
    }

    private lateinit var mContext: Context


    override fun init(context: Context) {
        mContext = context
    }

    /**
     * The first call here also resolves the lazy app context and event bus.
     */
    override fun start() {
        mEventBusService.register(this)
    }

    override fun stop() {
        mEventBusService.unregister(this)
    }

    override fun checkForNewVersion(
        operatingSystem: Int,
        versionCode: Int
    ): XObservable<VersionUpdateRsp> {
        // The blocking data call runs inside the executable on a background thread, never on the
        // caller's thread.
        return mExecutor.networkExecutable(VersionUpdateRsp::class.java)
            .run {
                // The response is wrapped in RxResult with 0 as its first argument.
                RxResult(0, dataService.checkForNewVersion(operatingSystem, versionCode))
            }
            .threadMode(XExecuteThread.BACKGROUND_THREAD)
            .execute()
    }

}
