/*
 * Mutable registration form whose SerializedName keys send userPhone as mobile, verifyCode as
 * verifycode and recommendCode as recommendcode. The no-argument primary constructor starts every
 * field as an empty string.
 */
package com.prirario.nft.android.collectx.cloudapi.request

import com.google.gson.annotations.SerializedName

class RegisterRequest() {
    @SerializedName("mobile")
    var userPhone: String = ""
    var password: String = ""
    @SerializedName("verifycode")
    var verifyCode: String = ""
    @SerializedName("recommendcode")
    var recommendCode: String? = ""

    constructor(userPhone: String, password: String, verifyCode: String, recommendCode: String?) : this(){
        this.userPhone = userPhone
        this.password = password
        this.verifyCode = verifyCode
        // A null recommendCode leaves the empty-string default in place.
        recommendCode?.let {
            this.recommendCode = recommendCode
        }
    }
}
