package com.prirario.nft.android.collectx.cloudapi.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the password and SMS-code logins; Gson leaves out the field that is not set.
 */
public class LoginRequest {
    @SerializedName("mobile")
    private String userPhone;
    private String password;
    private String smsCode;

    public LoginRequest() {
    }

    public LoginRequest(String userPhone, String password) {
        this.userPhone = userPhone;
        this.password = password;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
