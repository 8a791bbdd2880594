/*
 * Mutable holder for an update check result that Gson fills through its no-argument constructor,
 * so keys missing from the JSON keep false, null or 0.
 */
package com.prirario.nft.android.collectx.cloudapi.response

import com.google.gson.annotations.SerializedName

class CheckUpdateRsp {
    var update = false
    var forceUpdate = false
    var version: kotlin.String? = null
    @SerializedName("update_log")
    var updateLog: String? = null
    @SerializedName("update_url")
    var updateUrl: String? = null
    @SerializedName("file_size")
    var size: Long = 0
    @SerializedName("release_date")
    var releaseDate: Long = 0
}
