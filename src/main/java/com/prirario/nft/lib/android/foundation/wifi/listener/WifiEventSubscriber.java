/*
 * Callback contract for Wi-Fi events: a state change with its network, a finished scan with a code
 * and result list, and a connection attempt with a code, WifiError and network.
 */
package com.prirario.nft.lib.android.foundation.wifi.listener;

import com.prirario.nft.lib.android.foundation.wifi.XWifiScanResult;
import com.prirario.nft.lib.android.foundation.wifi.constants.WifiError;
import com.prirario.nft.lib.android.foundation.wifi.constants.WifiState;

import java.util.List;

public interface WifiEventSubscriber {
    void onNetWorkChanged(WifiState state, XWifiScanResult wifiScanResult);

    void onScanResult(int code, List<XWifiScanResult> list);

    void onConnectResult(int code, WifiError wifiError, XWifiScanResult wifiScanResult);
}
