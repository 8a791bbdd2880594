/*
 * Event that holds a Wi-Fi state together with the current scan result; the Wi-Fi subscriber in
 * AbsAppContext fills both fields on each change callback before posting it, so bus subscribers
 * read the pair through the getters.
 */
package com.prirario.nft.lib.android.core.common.events;

import com.prirario.nft.lib.android.foundation.wifi.XWifiScanResult;
import com.prirario.nft.lib.android.foundation.wifi.constants.WifiState;

public class WifiChangedEvent extends BaseEvent {
    private WifiState wifiState;
    private XWifiScanResult wifi;

    public WifiState getWifiState() {
        return wifiState;
    }

    public void setWifiState(WifiState wifiState) {
        this.wifiState = wifiState;
    }

    public XWifiScanResult getWifi() {
        return wifi;
    }

    public void setWifi(XWifiScanResult wifi) {
        this.wifi = wifi;
    }
}
