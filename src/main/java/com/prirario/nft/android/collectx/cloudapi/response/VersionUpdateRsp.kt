/*
 * Version-update data that Gson fills from JSON, mapping lowercase keys such as rowid onto
 * camelCase fields.
 */
package com.prirario.nft.android.collectx.cloudapi.response

import com.google.gson.annotations.SerializedName

data class VersionUpdateRsp(
        @SerializedName("rowid")
        val rowId: Int,
        @SerializedName("versioncode")
        val versionCode: Int,
        val description: String,
        @SerializedName("downloadurl")
        val downloadUrl: String,
        val mustUpdate: Boolean
) {
    /**
     * Splits again on every read, e.g. "fix|new" yields ["fix", "new"].
     */
    val descriptions: List<String>
        get() = description.split("|")
}
