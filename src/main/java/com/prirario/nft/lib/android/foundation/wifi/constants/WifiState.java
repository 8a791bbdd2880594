/*
 * Connection states handed to WifiEventSubscriber.onNetWorkChanged with the affected network.
 */
package com.prirario.nft.lib.android.foundation.wifi.constants;

public enum WifiState {
    STATE_CONNECTED,
    STATE_DISCONNECTED,
}
