/*
 * Keeps one process-wide watcher of Wi-Fi. The first getInstance stores the application context
 * and registers a receiver for network-state broadcasts. Each broadcast is reduced to connected or
 * disconnected, and only a change from the last seen state reaches the subscribers, together with
 * connection info read at that moment. destroy clears the subscribers, unregisters the receiver
 * and drops the instance, so the next getInstance starts afresh.
 */
package com.prirario.nft.lib.android.foundation.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.prirario.nft.lib.android.foundation.wifi.constants.WifiAuth;
import com.prirario.nft.lib.android.foundation.wifi.constants.WifiState;
import com.prirario.nft.lib.android.foundation.wifi.listener.WifiEventSubscriber;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches the Wi-Fi connection and tells subscribers when it connects or disconnects, with the
 * network concerned, until destroy().
 */
@SuppressWarnings("deprecation")
public class XWifiManager {
    private static XWifiManager sInstance;

    private final Context mContext;
    private final WifiManager mWifiManager;
    private final List<WifiEventSubscriber> mSubscribers = new CopyOnWriteArrayList<>();
    /**
     * Null until the first broadcast, so that first broadcast always counts as a change and
     * notifies.
     */
    private WifiState mState;
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without network info counts as disconnected.
            NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            WifiState state = info != null && info.isConnected() ? WifiState.STATE_CONNECTED : WifiState.STATE_DISCONNECTED;
            if (state != mState) {
                mState = state;
                // Read once per change and shared by all subscribers; null when there is no Wi-Fi
                // service or it gives no connection info.
                XWifiScanResult wifi = currentWifi();
                for (WifiEventSubscriber subscriber : mSubscribers) {
                    subscriber.onNetWorkChanged(state, wifi);
                }
            }
        }
    };

    public static synchronized XWifiManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new XWifiManager(context.getApplicationContext());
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

    private XWifiManager(Context context) {
        mContext = context;
        mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        context.registerReceiver(mReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
    }

    public void register(WifiEventSubscriber subscriber) {
        // A repeat registration is ignored; the copy-on-write list lets the receiver iterate while
        // others register.
        if (!mSubscribers.contains(subscriber)) {
            mSubscribers.add(subscriber);
        }
    }

    private XWifiScanResult currentWifi() {
        WifiInfo info = mWifiManager == null ? null : mWifiManager.getConnectionInfo();
        if (info == null) {
            return null;
        }
        // The system quotes a readable SSID: "\"home\"" becomes "home".
        String ssid = info.getSSID() == null ? "" : info.getSSID().replace("\"", "");
        // WifiInfo carries no security type, so auth is AUTH_UNKNOWN here.
        return new XWifiScanResult(ssid, info.getRssi(), WifiAuth.AUTH_UNKNOWN);
    }
}
