/*
 * Logs each lifecycle event of one activity under a fixed tag, labelled with the class name given
 * at construction. On destroy it removes itself from the owner's lifecycle, so no further events
 * reach it.
 */
package com.prirario.nft.lib.android.component.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.prirario.nft.lib.android.foundation.XLog;

public class ActivityLifecycleObserver implements LifecycleObserver {

    /**
     * This tag is the same one FragmentLifecycleObserver uses, so activity and fragment events
     * appear together under one log tag.
     */
    private static final String TAG = "AppLifeCycleLogObserver";

    private final String mClassName;

    /**
     * The name is used only as a label in the log messages.
     */
    public ActivityLifecycleObserver(String className) {
        mClassName = className;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        XLog.i(TAG, "Activity onCreate ----> " + mClassName);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        XLog.i(TAG, "Activity onStart ----> " + mClassName);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        XLog.i(TAG, "Activity onResume ----> " + mClassName);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        XLog.i(TAG, "Activity onPause ----> " + mClassName);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        XLog.i(TAG, "Activity onStop ----> " + mClassName);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner lifecycleOwner) {
        XLog.i(TAG, "Activity onDestroy ----> " + mClassName);
        // The Lifecycle library passes the owner to annotated methods that declare a
        // LifecycleOwner parameter, and that owner is used here to detach this observer.
        lifecycleOwner.getLifecycle().removeObserver(this);
    }

}
