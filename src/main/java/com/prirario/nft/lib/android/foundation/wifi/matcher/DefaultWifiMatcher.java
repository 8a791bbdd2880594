/*
 * Accepts a scan result when its SSID starts with the configured prefix, after first rejecting a
 * null result, an empty SSID or unknown authentication.
 */
package com.prirario.nft.lib.android.foundation.wifi.matcher;

import com.prirario.nft.lib.android.foundation.utils.XStringUtils;
import com.prirario.nft.lib.android.foundation.wifi.XWifiScanResult;
import com.prirario.nft.lib.android.foundation.wifi.constants.WifiAuth;

public class DefaultWifiMatcher implements IWiFiMatcher {
    private String ssidPrefix;

    public DefaultWifiMatcher(String ssidPrefix) {
        this.ssidPrefix = ssidPrefix;
        // A null prefix becomes "", and every string starts with "", so any result passing the
        // checks in match is then accepted.
        if (ssidPrefix == null) {
            this.ssidPrefix = "";
        }
    }

    @Override
    public boolean match(XWifiScanResult result) {
        if (result == null || XStringUtils.isEmpty(result.getSsid()) || result.getAuth() == WifiAuth.AUTH_UNKNOWN) {
            return false;
        }

        return result.getSsid().startsWith(ssidPrefix);
    }
}
