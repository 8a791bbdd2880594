/*
 * Serves user account operations by forwarding each call to the cloud user API and adapting the
 * results. init fetches the API from CloudAPIManager, and every other method reads it, so init
 * must run first or the lateinit property throws. The three login methods turn the returned
 * account into a UserInfo through UserDataTransform. The auth methods return the API's response
 * objects unchanged, and the rest return nothing.
 */
package com.prirario.nft.android.collectx.user.service.impl

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.prirario.nft.android.collectx.cloudapi.CloudAPIManager
import com.prirario.nft.android.collectx.cloudapi.request.VerifyCodeRequest
import com.prirario.nft.android.collectx.cloudapi.response.AuthApplyRsp
import com.prirario.nft.android.collectx.cloudapi.response.AuthQueryRsp
import com.prirario.nft.android.collectx.cloudapi.user.IUserAPI
import com.prirario.nft.android.collectx.common.bean.UserInfo
import com.prirario.nft.android.collectx.user.service.IUserDataService
import com.prirario.nft.android.collectx.user.service.UserDataTransform

/**
 * 默认用户数据获取实现
 */
@Route(path = "/UserService/DataService")
class DefaultUserDataService : IUserDataService {
    /**
     * Assigned only in init. Any method called before init throws
     * UninitializedPropertyAccessException, because nothing else sets this property.
     */
    lateinit var userAPI: IUserAPI

    override fun init(context: Context) {
        userAPI = CloudAPIManager.instance.userAPI()
    }

    /**
     * Exceptions from the API call propagate unchanged. All three login paths share this
     * account-to-UserInfo conversion, so a change in UserDataTransform affects each of them.
     */
    override fun autoLogin(): UserInfo {
        return UserDataTransform.getUserInfoByAccount(userAPI.autoLogin())
    }

    override fun loginByPassword(accountNumber: String, password: String): UserInfo {
        return UserDataTransform.getUserInfoByAccount(userAPI.loginByPassword(accountNumber, password))
    }

    override fun getRegisterVerifyCode(userPhone: String) {
        // The second argument selects the code's purpose: TYPE_REGISTER here, TYPE_LOGIN in
        // getLoginVerifyCode and TYPE_RESET_PWD in getResetVerifyCode, so keep these values distinct
        // per caller.
        userAPI.getVerifyCode(userPhone, VerifyCodeRequest.TYPE_REGISTER)
    }

    /**
     * recommendCode is nullable and is passed to the API as given, so an absent code reaches the
     * API as null.
     */
    override fun register(
        accountNumber: String,
        password: String,
        verifyCode: String,
        recommendCode: String?
    ) {
        userAPI.register(accountNumber, password, verifyCode, recommendCode)
    }

    override fun getLoginVerifyCode(userPhone: String) {
        userAPI.getVerifyCode(userPhone, VerifyCodeRequest.TYPE_LOGIN)
    }

    override fun getResetVerifyCode(userPhone: String) {
        userAPI.getVerifyCode(userPhone, VerifyCodeRequest.TYPE_RESET_PWD)
    }

    override fun loginByCode(accountNumber: String, validCode: String): UserInfo {
        return UserDataTransform.getUserInfoByAccount(userAPI.loginByCode(accountNumber, validCode))
    }

    override fun logout() {
        userAPI.logout()
    }

    override fun modifyPassword(oldPassword: String, newPassword: String) {
        userAPI.modifyPassword(oldPassword, newPassword)
    }

    override fun modifyNickName(nickName: String) {
        userAPI.modifyNickName(nickName)
    }

    override fun resetPassword(mobile: String, password: String, verifyCode: String) {
        userAPI.resetPassword(mobile, password, verifyCode)
    }

    /**
     * Unlike the login methods, the result is not transformed, and the caller gets the raw
     * AuthApplyRsp.
     */
    override fun authApply(bankCardNo: String, bankUser: String, mobile: String, certNo: String): AuthApplyRsp {
        return userAPI.authApply(bankCardNo, bankUser, mobile, certNo)
    }

    override fun authQuery(): AuthQueryRsp {
        return userAPI.authQuery()
    }

    override fun authCancel() {
        userAPI.authCancel()
    }
}
