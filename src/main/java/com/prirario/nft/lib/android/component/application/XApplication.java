/*
 * A base application that stores itself as a static instance, tracks live activities through
 * lifecycle callbacks and installs a crash handler that finishes them. Activities are added on
 * creation, newest first, and removed on destruction. When the list becomes empty, a call to
 * cleanupApp is posted after a delay. Creating an activity while the list is empty cancels that
 * pending call. Subclasses supply cleanupApp and can hook setup through onMyAttachBaseContext.
 */
package com.prirario.nft.lib.android.component.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import androidx.multidex.MultiDex;

import com.annimon.stream.Stream;
import com.prirario.nft.lib.android.foundation.utils.XUuidUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class XApplication extends Application {
    private static XApplication sXApplication;
    protected List<Activity> mActivities = new ArrayList<>();
    protected Handler mHandler = new Handler();
    /**
     * Milliseconds to wait after the last activity is destroyed before cleanupApp runs; by default
     * 10 * 1000 = 10000 ms.
     */
    private long mCleanupDelay = 10 * 1000;
    /**
     * Kept as one instance so that removeCallbacks matches the exact runnable posted earlier.
     */
    private Runnable mStopRunnable = this::cleanupApp;

    public synchronized static XApplication getInstance() {
        return sXApplication;
    }

    @Override
    protected final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);

        // This is set before the callbacks, the crash handler and the subclass hook, so
        // getInstance already returns this inside onMyAttachBaseContext.
        sXApplication = this;

        registerActivityLifecycleCallbacks(new MyActivityLifecycleCallbacks());

        Thread.setDefaultUncaughtExceptionHandler(new AppUncaughtExceptionHandler(this));

        onMyAttachBaseContext(base);
    }

    protected abstract void cleanupApp();

    protected void onMyAttachBaseContext(Context base) {

    }

    public void finishAllActivity() {
        // This only calls finish; the list shrinks later, as onActivityDestroyed fires for each
        // activity.
        Stream.of(mActivities).forEach(Activity::finish);
    }

    public List<Activity> getActivities() {
        return mActivities;
    }

    public String getUUID() {
        return XUuidUtils.getUuid();
    }

    private class MyActivityLifecycleCallbacks implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // An empty list means a cleanup may still be pending from the last destruction, so it
            // is cancelled before the new activity counts.
            if (mActivities.isEmpty()) {
                mHandler.removeCallbacks(mStopRunnable);
            }
            if (!mActivities.contains(activity)) {
                // Index 0 keeps the newest activity first, and the contains check stops a repeated
                // create from adding a duplicate.
                mActivities.add(0, activity);
            }

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            mActivities.remove(activity);

            // The delay is read here at posting time, so setCleanupDelay only affects cleanups
            // posted after it is called.
            if (mActivities.isEmpty()) {
                mHandler.postDelayed(mStopRunnable, mCleanupDelay);
            }
        }
    }

    protected void setCleanupDelay(long cleanupDelayMs) {
        mCleanupDelay = cleanupDelayMs;
    }
}
