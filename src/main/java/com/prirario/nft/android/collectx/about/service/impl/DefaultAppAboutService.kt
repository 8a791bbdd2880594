/*
 * Runs update checks on a background thread and turns their results into effects the user sees. A
 * forced update is shown as an upgrade dialog through a main-thread Handler, and any other result
 * is posted on the event bus. init must come first, because it sets the context used for the
 * dialog text; start registers for events and stop unregisters.
 */
package com.prirario.nft.android.collectx.about.service.impl

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper

import com.alibaba.android.arouter.facade.annotation.Route
import com.prirario.nft.android.collectx.about.R
import com.prirario.nft.android.collectx.about.common.bean.CheckUpdateBean
import com.prirario.nft.android.collectx.about.common.events.AppSetUpdateEvent
import com.prirario.nft.android.collectx.about.service.IAppAboutDataService
import com.prirario.nft.android.collectx.about.service.IAppAboutService
import com.prirario.nft.android.collectx.cloudapi.response.VersionUpdateRsp
import com.prirario.nft.android.collectx.common.evnet.LoginEvent
import com.prirario.nft.lib.android.component.activity.XActivity
import com.prirario.nft.lib.android.component.application.XApplication
import com.prirario.nft.lib.android.component.widget.dialog.DialogAction
import com.prirario.nft.lib.android.component.widget.dialog.MaterialDialog
import com.prirario.nft.lib.android.core.XRouter
import com.prirario.nft.lib.android.core.service.AbsAppContext
import com.prirario.nft.lib.android.core.service.EventBusService
import com.prirario.nft.lib.android.rx.RxResult
import com.prirario.nft.lib.android.rx.XExecuteThread
import com.prirario.nft.lib.android.rx.XObservable
import com.prirario.nft.lib.android.rx.executor.XExecutor

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/AppAboutService/AppAboutService")
class DefaultAppAboutService : IAppAboutService {

    /**
     * Resolved through the router on first access, where the !! turns a missing registration into
     * a NullPointerException.
     */
    private val mAppContext: AbsAppContext by lazy {
        XRouter.getServiceByPath(AbsAppContext::class.java, "/AppContext/AppContext")!!
    }

    private val mExecutor: XExecutor by lazy {
        mAppContext.executor
    }


    private val mEventBusService: EventBusService by lazy {
        mAppContext.eventBusService
    }

    private val dataService: IAppAboutDataService by lazy {
        XRouter.getServiceByPath(IAppAboutDataService::class.java, "/AppAboutService/AppAboutsDataService")!!
    }

    /**
     * Latest forced-update event, kept so the delayed dialog task can read it when it runs.
     */
    private var mAppSetUpdateEvent: AppSetUpdateEvent? = null
    private lateinit var mContext: Context
    /**
     * Bound to the main looper so that posted tasks run on the UI thread.
     */
    private val mHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Shows the dialog only when the first entry in the application's activity list is an
     * XActivity. The content is formatted with the event's version and update log, confirming
     * opens the update address, and nothing happens if no event is stored.
     */
    private val mForceUpdateTask: Runnable by lazy {
        Runnable {
            mAppSetUpdateEvent?.let { event ->
                XApplication.getInstance().activities[0]?.let { activity ->
                    if (activity is XActivity) {
                        activity.dialogHelper.getDialogBuilder()
                                .title(R.string.dialog_app_upgrade_title)
                                .content(mContext.getString(R.string.dialog_app_upgrade_content, event.version, event.updateLog))
                                .positiveText(R.string.dialog_app_upgrade_confirm)
                                .onPositive { dialog: MaterialDialog, action: DialogAction ->
                                    openBrowser(activity, event.updateUrl)
                                }
                                .show()
                    }

                }
            }

        }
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


    /**
     * The block runs on a background thread, so the blocking data call does not stall the UI.
     * releaseDate is not copied into the event, and the bean is still returned after the event is
     * processed.
     */
    override fun requestCheckApkUpdate(): XObservable<CheckUpdateBean> {
        return mExecutor.networkExecutable(CheckUpdateBean::class.java)
                .run {
                    val event = AppSetUpdateEvent()
                    val bean =  dataService.requestCheckApkUpdate()
                    event.update = bean.update
                    event.forceUpdate = bean.forceUpdate
                    event.version = bean.version
                    event.updateLog = bean.updateLog
                    event.updateUrl = bean.updateUrl
                    processAppSetUpdateEvent(event)
                    RxResult(0, bean)
                }
                .threadMode(XExecuteThread.BACKGROUND_THREAD)
                .execute()
    }

    private fun processAppSetUpdateEvent(event: AppSetUpdateEvent) {
        if (event.forceUpdate) {
            //强制升级
            mAppSetUpdateEvent = event
            // Removing any pending task before posting again means several forced results within
            // one second produce a single dialog, which uses the most recent event.
            mHandler.removeCallbacks(mForceUpdateTask)
            mHandler.postDelayed(mForceUpdateTask, 1000)
        } else {
            // Non-forced results, including those where update is false, go to event bus
            // subscribers instead.
            mEventBusService.post(event)
        }
    }

    /**
     * Wraps an ACTION_VIEW intent in a chooser so the user picks which app opens the address.
     */
    private fun openBrowser(activity: XActivity, url: String?) {

        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        val uri = Uri.parse(url)
        intent.data = uri
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.tips_app_upgrade_open_browser)))
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onLoginEvent(event: LoginEvent) {
    }

    /**
     * Same background pattern as requestCheckApkUpdate but with no side effects; the data service
     * result, possibly null, is wrapped as it is.
     */
    override fun checkForNewVersion(operatingSystem: Int, versionCode: Int): XObservable<VersionUpdateRsp> {
        return mExecutor.networkExecutable(VersionUpdateRsp::class.java)
                .run {
                    RxResult(0, dataService.checkForNewVersion(operatingSystem, versionCode))
                }.threadMode(XExecuteThread.BACKGROUND_THREAD)
                .execute()
    }


}
