/*
 * Keeps one process-wide watcher of connectivity. The first getInstance stores the application
 * context, caches the current status and registers a receiver for connectivity broadcasts. Each
 * broadcast recomputes the status and tells subscribers only when it differs from the cached one,
 * which is then replaced. destroy clears the subscribers, unregisters the receiver and drops the
 * instance, so the next getInstance starts afresh.
 */
package com.prirario.nft.lib.android.foundation.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Connectivity state of the device. Subscribers hear each change of status, on the main thread,
 * until destroy().
 */
@SuppressWarnings("deprecation")
public class XNetworkManager {
    private static XNetworkManager sInstance;

    private final Context mContext;
    private final ConnectivityManager mConnectivityManager;
    private final List<NetworkSubscriber> mSubscribers = new CopyOnWriteArrayList<>();
    private NetworkStatus mStatus;
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A repeat broadcast with an unchanged status notifies nobody; WIFI to MOBILE counts
            // as a change like any other.
            NetworkStatus status = currentStatus();
            if (status != mStatus) {
                mStatus = status;
                for (NetworkSubscriber subscriber : mSubscribers) {
                    subscriber.onNetWorkChanged(status);
                }
            }
        }
    };

    public static synchronized XNetworkManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new XNetworkManager(context.getApplicationContext());
        }
        return sInstance;
    }

    public static synchronized void destroy() {
        if (sInstance != null) {
            sInstance.mSubscribers.clear();
            sInstance.mContext.unregisterReceiver(sInstance.mReceiver);
            sInstance = null;
        }
    }

    private XNetworkManager(Context context) {
        mContext = context;
        mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The status is cached before the receiver is registered, so a broadcast reporting the
        // same state notifies nobody.
        mStatus = currentStatus();
        context.registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public boolean isNetworkConnected() {
        // Asks the system again instead of using the cached status.
        return currentStatus() != NetworkStatus.NONE;
    }

    public void register(NetworkSubscriber subscriber) {
        // Adding one subscriber twice is ignored; the copy-on-write list lets register run while
        // the receiver iterates.
        if (!mSubscribers.contains(subscriber)) {
            mSubscribers.add(subscriber);
        }
    }

    private NetworkStatus currentStatus() {
        NetworkInfo info = mConnectivityManager == null ? null : mConnectivityManager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetworkStatus.NONE;
        }
        // Any connected network that is not Wi-Fi, such as ethernet, is reported as MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetworkStatus.WIFI : NetworkStatus.MOBILE;
    }

    public enum NetworkStatus {
        NONE,
        WIFI,
        MOBILE,
    }

    public interface NetworkSubscriber {
        void onNetWorkChanged(NetworkStatus status);
    }
}
