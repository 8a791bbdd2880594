/*
 * The base contract for the cloud API facades, exposing only the login state.
 */
package com.prirario.nft.android.collectx.cloudapi

interface ICloudAPI {
    /**
     * 是否已经登录
     */
    val isLoggedIn: Boolean
}
