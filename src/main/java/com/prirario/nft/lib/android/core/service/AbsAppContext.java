/*
 * Abstract app-level provider that controls startup and shutdown. init stores the context,
 * resolves the image loader, event bus and executor services by route path, then calls the
 * subclass onInit. start and stop each run as a task on the routed executor and return its
 * observable. An atomic flag makes each of them act only on a real state change. On start, Wi-Fi
 * and network callbacks are turned into WifiChangedEvent and NetworkChangedEvent posts on the
 * event bus. init must run first, because getExecutor and both subscribers use services resolved
 * there.
 */
package com.prirario.nft.lib.android.core.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.prirario.nft.lib.android.core.XRouter;
import com.prirario.nft.lib.android.core.common.events.NetworkChangedEvent;
import com.prirario.nft.lib.android.core.common.events.WifiChangedEvent;
import com.prirario.nft.lib.android.foundation.XLog;
import com.prirario.nft.lib.android.foundation.network.XNetworkManager;
import com.prirario.nft.lib.android.foundation.wifi.XWifiManager;
import com.prirario.nft.lib.android.foundation.wifi.XWifiScanResult;
import com.prirario.nft.lib.android.foundation.wifi.constants.WifiState;
import com.prirario.nft.lib.android.foundation.wifi.listener.SimpleWifiEventSubscriber;
import com.prirario.nft.lib.android.rx.RxResult;
import com.prirario.nft.lib.android.rx.XObservable;
import com.prirario.nft.lib.android.rx.executor.XExecutor;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 创建APP服务的入口点，使用APP服务控制APP的启动与关闭
 */
public abstract class AbsAppContext implements IProvider {
    /**
     * Built from the runtime class, so log lines show the concrete subclass name.
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * compareAndSet on this flag lets only one caller do the work: a second start with no stop
     * between, or a stop with no earlier start, does nothing and still yields result 0.
     */
    private final AtomicBoolean isStarted = new AtomicBoolean(false);
    private Context mContext;
    private XWifiManager mWifiManager;
    private XNetworkManager mNetworkManager;
    private ExecutorService mExecutorService;
    private IImageLoaderService mImageLoaderService;
    private EventBusService mEventBusService;

    /**
     * 初始化
     */
    @Override
    public void init(Context context) {
        XLog.i(TAG, "AbsAppContext init : " + getClass().getSimpleName());
        this.mContext = context;
        // ImageLoaderUtils returns this field whenever the app context itself can be routed.
        mImageLoaderService = XRouter.getServiceByPath(IImageLoaderService.class, "/XCoreService/ImageLoaderService");
        // 事件服务
        mEventBusService = XRouter.getServiceByPath(EventBusService.class, "/XCoreService/EventBusService");
        // 线程调度器服务
        mExecutorService = XRouter.getServiceByPath(ExecutorService.class, "/XCoreService/ExecutorService");

        // 初始化
        onInit();
    }

    /**
     * 启动App
     *
     * @return 启动结果
     */
    public XObservable<Object> start() {
        return getExecutor().executable(() -> {
            // onStart runs before the listeners are registered, so subclass startup completes
            // before any Wi-Fi or network event is posted.
            if (isStarted.compareAndSet(false, true)) {
                // 业务启动
                onStart();

                // Wifi监听
                mWifiManager = XWifiManager.getInstance(mContext);
                mWifiManager.register(new WifiSubscriber());

                // 网络监听
                mNetworkManager = XNetworkManager.getInstance(mContext);
                mNetworkManager.register(new MyNetworkSubscriber());
            }

            // The same result, 0, is returned whether or not this call actually started anything.
            return new RxResult<>(0);
        }).execute();
    }

    /**
     * 关闭App
     *
     * @return 关闭结果
     */
    public XObservable<Object> stop() {
        return getExecutor().executable(() -> {
            // Shutdown order: subclass onStop first, then the static destroy calls on both
            // managers, then the executor that runs this very task is closed.
            if (isStarted.compareAndSet(true, false)) {
                // 业务关闭
                onStop();

                // 网络注册解销
                XWifiManager.destroy();
                // The manager fields are not cleared here, so getWifiManager and getNetworkManager
                // still return the earlier instances after stop.
                XNetworkManager.destroy();
                // 关闭调度器
                getExecutor().close();
            }

            return new RxResult<>(0);
        }).execute();
    }

    /**
     * 初始化
     */
    protected abstract void onInit();

    /**
     * 启动后续步骤
     */
    protected abstract void onStart();

    /**
     * 关闭后续步骤
     */
    protected abstract void onStop();

    /**
     * 获取Context
     *
     * @return Context
     */
    public Context getContext() {
        return mContext;
    }

    public XExecutor getExecutor() {
        // Throws NullPointerException if called before init, since mExecutorService is only
        // assigned there.
        return this.mExecutorService.getXExecutor();
    }

    /**
     * 获取Wifi管理组件
     *
     * @return Wifi管理组件
     */
    public XWifiManager getWifiManager() {
        // Null until the first successful start assigns it.
        return mWifiManager;
    }

    /**
     * 获取网络管理组件
     *
     * @return 网络管理组件
     */
    public XNetworkManager getNetworkManager() {
        return mNetworkManager;
    }

    public boolean isStarted() {
        return isStarted.get();
    }

    public EventBusService getEventBusService() {
        return mEventBusService;
    }

    public IImageLoaderService getImageLoaderService() {
        return mImageLoaderService;
    }

    private final class WifiSubscriber extends SimpleWifiEventSubscriber {
        @Override
        public void onNetWorkChanged(WifiState wifiState, XWifiScanResult currWifi) {
            // The base subscriber handling runs before the event is built and posted.
            super.onNetWorkChanged(wifiState, currWifi);

            WifiChangedEvent wifiChangedEvent = WifiChangedEvent.newEvent(WifiChangedEvent.class, 0, 0);
            wifiChangedEvent.setWifiState(wifiState);
            wifiChangedEvent.setWifi(currWifi);
            // Posted through the bus service resolved in init, so every EventBus subscriber to
            // WifiChangedEvent receives it.
            mEventBusService.post(wifiChangedEvent);
        }
    }

    private final class MyNetworkSubscriber implements XNetworkManager.NetworkSubscriber {
        @Override
        public void onNetWorkChanged(XNetworkManager.NetworkStatus status) {
            NetworkChangedEvent networkChangedEvent = NetworkChangedEvent.newEvent(NetworkChangedEvent.class, 0, 0);
            networkChangedEvent.setNetworkStatus(status);
            mEventBusService.post(networkChangedEvent);
        }
    }
}
