/*
 * Predicate that decides whether a scanned network is accepted.
 */
package com.prirario.nft.lib.android.foundation.wifi.matcher;

import com.prirario.nft.lib.android.foundation.wifi.XWifiScanResult;

public interface IWiFiMatcher {
    boolean match(XWifiScanResult wifi);
}
