/*
 * Logs each lifecycle event of one fragment under a fixed tag, labelled with the class name given
 * at construction. XFragment attaches one of these on every onAttach. The observer removes itself
 * from the owner's lifecycle when it is destroyed.
 */
package com.prirario.nft.lib.android.component.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.prirario.nft.lib.android.foundation.XLog;

public class FragmentLifecycleObserver implements LifecycleObserver {

    /**
     * This tag is shared with ActivityLifecycleObserver; only the "Fragment" prefix in each
     * message tells the two sources apart.
     */
    private static final String TAG = "AppLifeCycleLogObserver";

    private final String mClassName;

    /**
     * XFragment passes its simple class name, so each log line names the concrete fragment
     * subclass.
     */
    public FragmentLifecycleObserver(String className) {
        mClassName = className;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        XLog.i(TAG, "Fragment onCreate ----> " + mClassName);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        XLog.i(TAG, "Fragment onStart ----> " + mClassName);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        XLog.i(TAG, "Fragment onResume ----> " + mClassName);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        XLog.i(TAG, "Fragment onPause ----> " + mClassName);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        XLog.i(TAG, "Fragment onStop ----> " + mClassName);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner lifecycleOwner) {
        XLog.i(TAG, "Fragment onDestroy ----> " + mClassName);
        // Detaches after logging, so the destroyed owner's lifecycle no longer references this
        // observer.
        lifecycleOwner.getLifecycle().removeObserver(this);
    }

}
