/*
 * Error kinds handed to WifiEventSubscriber.onConnectResult with a connection outcome.
 */
package com.prirario.nft.lib.android.foundation.wifi.constants;

public enum WifiError {
    WIFI_EC_OK,
    WIFI_EC_GENERAL,  //未知错误
    WIFI_EC_TIMEOUT,  //ap连接超时
    WIFI_EC_AUTH,     //加密认证错误
    WIFI_EC_NOT_FOUND,//未找到wifi
}
