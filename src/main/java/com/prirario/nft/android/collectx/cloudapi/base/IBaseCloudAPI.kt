package com.prirario.nft.android.collectx.cloudapi.base

import com.prirario.nft.android.collectx.cloudapi.ICloudAPI
import com.prirario.nft.android.collectx.cloudapi.response.AuthApplyRsp
import com.prirario.nft.android.collectx.cloudapi.response.AuthQueryRsp
import com.prirario.nft.android.collectx.cloudapi.response.BannerRsp
import com.prirario.nft.android.collectx.cloudapi.response.LoginRsp
import com.prirario.nft.lib.android.foundation.XException

interface IBaseCloudAPI : ICloudAPI {
    /**
     * 获取 accessToken
     */
    val accessToken: String

    /**
     * 清理token缓存
     */
    fun cleanToken()

    /**
     * 同步调用自动登录
     *
     * @return [LoginRsp]
     */
    @Throws(XException::class)
    fun autoLogin(): LoginRsp

    /**
     * 登录：账号/密码登录
     *
     * @param accountNumber 手机号
     * @param password      用户密码
     */
    @Throws(XException::class)
    fun loginByPassword(accountNumber: String, password: String): LoginRsp

    /**
     * 获取验证码
     *
     * @param userPhone 手机号
     * @param type      类型
     */
    @Throws(XException::class)
    fun getVerifyCode(userPhone: String, type: Int)

    /**
     * 注册
     */
    @Throws(XException::class)
    fun register(accountNumber: String, password: String,
                 verifyCode: String, recommendCode: String?)

    /**
     * 验证码登录
     *
     * @param accountNumber 手机号
     * @param validCode     验证码
     */
    @Throws(XException::class)
    fun loginByCode(accountNumber: String, validCode: String): LoginRsp

    /**
     * 登出
     */
    @Throws(XException::class)
    fun logout()

    /**
     * 获取首页banner
     */
    @Throws(XException::class)
    fun fetchBannerList(): List<BannerRsp>

    /**
     * 修改登录密码
     *
     * @param oldPassword 当前旧密码
     * @param newPassword 即将设置的新密码
     */
    @Throws(XException::class)
    fun modifyPassword(oldPassword: String, newPassword: String)

    /**
     * 修改用户昵称
     */
    @Throws(XException::class)
    fun modifyNickName(nickName: String)

    /**
     * 找回密码
     */
    @Throws(XException::class)
    fun resetPassword(mobile: String, password: String, verifyCode: String)

    /**
     * 社区认证申请
     *
     * @param bankCardNo 银行卡号
     * @param bankUser   银行卡所有者名称
     * @param mobile     银行卡预留手机号
     * @param certNo     银行卡所有者身份信息
     * @return [AuthApplyRsp]
     */
    @Throws(XException::class)
    fun authApply(bankCardNo: String, bankUser: String,
                  mobile: String, certNo: String): AuthApplyRsp

    /**
     * 社区认证查询
     */
    @Throws(XException::class)
    fun authQuery(): AuthQueryRsp

    /**
     * 社区认证取消
     */
    @Throws(XException::class)
    fun authCancel()
}
