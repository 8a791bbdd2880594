/*
 * Declares the user-account operations, such as login, registration, verification codes, password
 * changes, logout and bank-card authentication. It is exposed as an ARouter IProvider. Each call
 * returns its result directly and reports failure by throwing XException.
 */
package com.prirario.nft.android.collectx.user.service

import com.alibaba.android.arouter.facade.template.IProvider
import com.prirario.nft.android.collectx.cloudapi.response.AuthApplyRsp
import com.prirario.nft.android.collectx.cloudapi.response.AuthQueryRsp
import com.prirario.nft.android.collectx.common.bean.UserInfo
import com.prirario.nft.lib.android.foundation.XException

interface IUserDataService : IProvider {

    /**
     * 登录接口
     */
    @Throws(XException::class)
    fun loginByPassword(accountNumber: String, password: String): UserInfo

    /**
     * Like password login, it yields the UserInfo of the signed-in account.
     */
    @Throws(XException::class)
    fun loginByCode(accountNumber: String, validCode: String): UserInfo

    /**
     * 注册接口
     */
    @Throws(XException::class)
    fun register(
        accountNumber: String, password: String,
        verifyCode: String, recommendCode: String?
    )

    /**
     * It returns nothing, so success means only that no XException was thrown.
     */
    @Throws(XException::class)
    fun getRegisterVerifyCode(userPhone: String)

    /**
     * 获取登录验证码接口
     */
    @Throws(XException::class)
    fun getLoginVerifyCode(userPhone: String)

    /**
     * 重置手机密码接口
     */
    @Throws(XException::class)
    fun resetPassword(mobile: String, password: String, verifyCode: String)

    /**
     * Requests the code that resetPassword takes as verifyCode.
     */
    @Throws(XException::class)
    fun getResetVerifyCode(userPhone: String)

    /**
     * 自动登录接口
     */
    @Throws(XException::class)
    fun autoLogin(): UserInfo

    /**
     * Like the other Unit calls, failure shows up only as a thrown XException.
     */
    @Throws(XException::class)
    fun logout()

    /**
     * 修改昵称接口
     */
    @Throws(XException::class)
    fun modifyNickName(nickName: String)

    /**
     * 修改登陆密码接口
     */
    @Throws(XException::class)
    fun modifyPassword(oldPassword: String, newPassword: String)

    /**
     * Submits the bank card number, card holder, mobile and cert number, and returns the server's
     * AuthApplyRsp. authQuery and authCancel take no arguments.
     */
    @Throws(XException::class)
    fun authApply(
        bankCardNo: String,
        bankUser: String,
        mobile: String,
        certNo: String
    ): AuthApplyRsp


    @Throws(XException::class)
    fun authQuery(): AuthQueryRsp

    @Throws(XException::class)
    fun authCancel()
}
