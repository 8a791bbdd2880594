/*
 * Immutable value of one network: its SSID, its signal strength in dBm as WifiInfo reports it, and
 * its security type, all set once in the constructor.
 */
package com.prirario.nft.lib.android.foundation.wifi;

import com.prirario.nft.lib.android.foundation.wifi.constants.WifiAuth;

/**
 * One Wi-Fi network as seen by XWifiManager.
 */
public class XWifiScanResult {
    private final String ssid;
    private final int rssi;
    private final WifiAuth auth;

    public XWifiScanResult(String ssid, int rssi, WifiAuth auth) {
        this.ssid = ssid;
        this.rssi = rssi;
        this.auth = auth;
    }

    public String getSsid() {
        return ssid;
    }

    public int getRssi() {
        return rssi;
    }

    public WifiAuth getAuth() {
        return auth;
    }
}
