/*
 * A base for the API facades that holds the shared BaseCloudAPI and delegates login state to it.
 */
package com.prirario.nft.android.collectx.cloudapi.collect

import com.prirario.nft.android.collectx.cloudapi.ICloudAPI

open class CommonBaseAPI(protected val baseCloudAPI: BaseCloudAPI) : ICloudAPI {

    override val isLoggedIn: Boolean
        get() = baseCloudAPI.isLoggedIn
}
