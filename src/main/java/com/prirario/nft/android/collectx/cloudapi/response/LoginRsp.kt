/*
 * Holds login response fields that Gson fills, where @SerializedName maps JSON keys such as
 * access_token onto differently named properties.
 */
package com.prirario.nft.android.collectx.cloudapi.response

import com.google.gson.annotations.SerializedName

class LoginRsp {
    @SerializedName("expires_in")
    var expiresIn: Int = 0
        /**
         * Code outside the class can only read this; Gson writes the backing field directly by
         * reflection.
         */
        private set
    var status: Int = 0
    var userId: Long = 0
    @SerializedName("mobile")
    var phoneNumber: String = ""
    @SerializedName("access_token")
    var accessToken: String = ""
    var refreshToken: String = ""

    @SerializedName("nickName")
    var nick: String? = ""
    var avatar: String? = ""
    var registerTime: String? = ""
    var ethAddress: String?= ""
    var recommendCode: String? = ""
}
