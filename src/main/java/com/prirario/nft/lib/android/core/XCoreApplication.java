package com.prirario.nft.lib.android.core;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prirario.nft.lib.android.component.application.XApplication;
import com.prirario.nft.lib.android.core.service.AbsAppContext;
import com.prirario.nft.lib.android.foundation.utils.XAppUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class XCoreApplication<T extends AbsAppContext> extends XApplication {
    private T appContext;
    private final AtomicBoolean isInitARouter = new AtomicBoolean(false);

    @Override
    public void onCreate() {
        super.onCreate();
        initARouter();
    }

    protected void initARouter() {
        // compareAndSet lets the body run at most once. The name check limits ARouter setup to the
        // process named after the package. If the process name cannot be found, ARouter is not set
        // up and the flag stays set.
        if (isInitARouter.compareAndSet(false, true) && TextUtils.equals(getAppProcessName(), getPackageName())) {
            if (XAppUtils.isAppDebug()) {
                ARouter.openLog();
                ARouter.openDebug();
            }
            ARouter.init(this);
        }
    }

    private String getAppProcessName() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessInfos = am.getRunningAppProcesses();
        if (appProcessInfos == null) {
            return null;
        }
        int pid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo processInfo : appProcessInfos) {
            if (processInfo.pid == pid && processInfo.processName != null) {
                return processInfo.processName;
            }
        }
        return null;
    }

    /**
     * The provider is cached after the first successful lookup. Being synchronized, concurrent
     * first calls resolve it only once. A failed lookup is retried on the next call.
     */
    public synchronized T getAppContext() {
        if (appContext != null) {
            return appContext;
        }
        appContext = (T) XRouter.getServiceByPath(AbsAppContext.class, RouterConstants.SERVICE_APP_CONTEXT);
        if (appContext == null) {
            throw new IllegalStateException("No Available AppContext Provider…");
        }
        return appContext;
    }
}
