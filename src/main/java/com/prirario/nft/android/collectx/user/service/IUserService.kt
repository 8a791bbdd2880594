package com.prirario.nft.android.collectx.user.service

import android.content.Context
import android.graphics.Bitmap
import com.prirario.nft.android.collectx.cloudapi.response.AuthApplyRsp
import com.prirario.nft.android.collectx.cloudapi.response.AuthQueryRsp
import com.prirario.nft.android.collectx.common.bean.UserInfo
import com.prirario.nft.lib.android.core.service.IBusinessService
import com.prirario.nft.lib.android.rx.XObservable

/**
 * Asynchronous user API: remote operations return an XObservable instead of throwing. isLoggedIn,
 * getUserInfo and userConfiguration are read directly, and getUserInfo may return null.
 */
interface IUserService : IBusinessService {

    /**
     * 自动登录
     */
    fun autoLogin(): XObservable<UserInfo>

    /**
     * 账号密码登录
     * @param accountNumber     String 输入的手机号/快递号
     * @param password    String 输入的登录密码
     */
    fun loginByPassword(accountNumber: String?, password: String?): XObservable<UserInfo>

    /**
     * 账号验证码登录
     * @param accountNumber     String 输入的手机号/快递号
     * @param validCode        String 输入的验证码
     */
    fun loginByCode(accountNumber: String?, validCode: String?): XObservable<UserInfo>

    /**
     * 注册接口
     * @param accountNumber   String 输入的手机号/快递号
     * @param validCode   String 输入的验证码
     * @param userInvite   String 输入的推荐码
     * @param password   String 输入的登录密码
     */
    fun register(
        accountNumber: String?, password: String?, validCode: String?, userInvite: String?
    ): XObservable<Unit>

    /**
     * 获取注册的验证码
     */
    fun getRegisterVerifyCode(userPhone: String?): XObservable<Unit>

    /**
     * 获取登录的验证码
     */
    fun getLoginVerifyCode(userPhone: String?): XObservable<Unit>

    /**
     * 重置手机密码接口
     * @param mobile   String 输入的手机号/快递号
     * @param verifyCode   String 输入的验证码
     * @param password   String 输入的登录密码
     */
    fun resetPassword(mobile: String, password: String, verifyCode: String): XObservable<Unit>

    /**
     * 获取重置密码的验证码
     */
    fun getResetVerifyCode(userPhone: String?): XObservable<Unit>

    /**
     * 注销当前登录账户
     */
    fun logout(): XObservable<Unit>

    /**
     * 是否登录
     */
    fun isLoggedIn(): Boolean

    /**
     * 获取当前登录用户信息
     */
    fun getUserInfo(): UserInfo?

    /**
     * 获取当前用户配置信息
     */
    val userConfiguration: UserConfiguration

    /**
     * 设置当前用户配置信息
     */
    fun setUserConfiguration(configuration: UserConfiguration)

    /**
     * 修改用户昵称资料
     */
    fun modifyNickName(nickName: String): XObservable<Unit>

    /**
     * 修改登录密码
     */
    fun modifyPassword(oldPassword: String, newPassword: String): XObservable<Unit>

    /**
     * Takes the same arguments as IUserDataService.authApply, with the response delivered through
     * the XObservable.
     */
    fun authApply(
        bankCardNo: String,
        bankUser: String,
        mobile: String,
        certNo: String
    ): XObservable<AuthApplyRsp>

    fun authQuery(): XObservable<AuthQueryRsp>

    fun authCancel(): XObservable<Unit>

    /**
     * Delivers the share image as a Bitmap, and the caller supplies the Context.
     */
    fun downloadShareImage(context: Context): XObservable<Bitmap?>
}
