/*
 * Request body holding a phone number and a verification code type, which Gson serializes under
 * the keys mobile and smsType.
 */
package com.prirario.nft.android.collectx.cloudapi.request

import com.google.gson.annotations.SerializedName

class VerifyCodeRequest(@SerializedName("mobile") private var userPhone: String) {

    companion object {
        /**
         * 注册类型
         */
        const val TYPE_REGISTER = 0

        /**
         * 登录类型
         */
        const val TYPE_LOGIN = 1

        /**
         * 修改密码
         */
        const val TYPE_RESET_PWD = 2
    }

    @VerifyCodeType
    @SerializedName("smsType")
    private var codeType: Int = 1

    /**
     * Overrides the default smsType of 1, TYPE_LOGIN, which the one-argument constructor leaves in
     * place.
     */
    constructor(userPhone: String, @VerifyCodeType type: Int) : this(userPhone) {
        codeType = type
    }
}
