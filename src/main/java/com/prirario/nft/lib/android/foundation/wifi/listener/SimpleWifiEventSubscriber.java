/*
 * Implements every WifiEventSubscriber callback as an empty method, so a subclass can override
 * only the events it cares about and the others do nothing.
 */
package com.prirario.nft.lib.android.foundation.wifi.listener;

import com.prirario.nft.lib.android.foundation.wifi.XWifiScanResult;
import com.prirario.nft.lib.android.foundation.wifi.constants.WifiError;
import com.prirario.nft.lib.android.foundation.wifi.constants.WifiState;

import java.util.List;

public class SimpleWifiEventSubscriber implements WifiEventSubscriber {
    @Override
    public void onNetWorkChanged(WifiState state, XWifiScanResult wifiScanResult) {

    }

    @Override
    public void onScanResult(int code, List<XWifiScanResult> list) {

    }

    @Override
    public void onConnectResult(int code, WifiError wifiError, XWifiScanResult wifiScanResult) {

    }
}
