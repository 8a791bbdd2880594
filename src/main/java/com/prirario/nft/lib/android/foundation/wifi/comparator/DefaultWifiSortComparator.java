/*
 * Orders scan results by RSSI, highest first, so -40 sorts before -70, and breaks equal-RSSI ties
 * by the natural string order of the SSIDs.
 */
package com.prirario.nft.lib.android.foundation.wifi.comparator;

import com.prirario.nft.lib.android.foundation.wifi.XWifiScanResult;

import java.util.Comparator;

public class DefaultWifiSortComparator implements Comparator<XWifiScanResult> {
    @Override
    public int compare(XWifiScanResult wifi1, XWifiScanResult wifi2) {
        if (wifi1.getRssi() > wifi2.getRssi()) {
            return -1;
        } else if (wifi1.getRssi() < wifi2.getRssi()) {
            return 1;
        } else {
            return wifi1.getSsid().compareTo(wifi2.getSsid());
        }
    }
}
