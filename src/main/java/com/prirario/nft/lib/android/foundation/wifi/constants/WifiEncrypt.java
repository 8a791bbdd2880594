/*
 * Wi-Fi cipher kinds, with unknown, none and combined CCMP/TKIP values.
 */
package com.prirario.nft.lib.android.foundation.wifi.constants;

public enum WifiEncrypt {
    ENCRYPT_UNKNOWN,
    ENCRYPT_NONE,
    ENCRYPT_TKIP,
    ENCRYPT_CCMP,
    ENCRYPT_CCMP_TKIP,
}
