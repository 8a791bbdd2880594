/*
 * Retrofit declarations for the account endpoints: password, code and auto login, registration,
 * verification codes, logout, profile fetch and edits, banners, and applying for, querying and
 * cancelling real-name authentication. Every method only builds a Call, which the caller must
 * execute or enqueue before unwrapping the CloudResult. Endpoints with no useful payload are typed
 * CloudResult<Any>. logout, getInfo, fetchBannerList, authQuery and authCancel take no parameters,
 * so these declarations send nothing that identifies the user.
 */
package com.prirario.nft.android.collectx.cloudapi.user

import com.prirario.nft.android.collectx.cloudapi.CloudResult
import com.prirario.nft.android.collectx.cloudapi.request.AuthApplyRequest
import com.prirario.nft.android.collectx.cloudapi.request.LoginRequest
import com.prirario.nft.android.collectx.cloudapi.request.ModifyNickNameRequest
import com.prirario.nft.android.collectx.cloudapi.request.ModifyPasswordRequest
import com.prirario.nft.android.collectx.cloudapi.request.RegisterRequest
import com.prirario.nft.android.collectx.cloudapi.request.ResetPasswordRequest
import com.prirario.nft.android.collectx.cloudapi.request.VerifyCodeRequest
import com.prirario.nft.android.collectx.cloudapi.response.AuthApplyRsp
import com.prirario.nft.android.collectx.cloudapi.response.AuthQueryRsp
import com.prirario.nft.android.collectx.cloudapi.response.BannerRsp
import com.prirario.nft.android.collectx.cloudapi.response.LoginRsp
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Under Retrofit's rules, paths with a leading slash, such as /auth/logout and
 * /business/banner/bannerList, resolve against the host root. Paths without one, such as
 * auth/signByMobile and prirario/user/auth/sign/sms, are appended to the base URL's path. The two
 * forms reach the same prefix only when the base URL has no path. loginByPassword, loginByCode and
 * autoLogin all share the LoginRequest body type.
 */
interface BaseService {

    /**
     * 用户登录
     */
    @POST("auth/signByMobile")
    fun loginByPassword(@Body loginRequest: LoginRequest): Call<CloudResult<LoginRsp>>

    /**
     * 用户注册
     */
    @POST("auth/registerByMobile")
    fun registerByMobile(@Body registerRequest: RegisterRequest): Call<CloudResult<Any>>

    /**
     * 获取验证码
     */
    @POST("auth/sendValidCode")
    fun getVerifyCode(@Body verifyCodeRequest: VerifyCodeRequest): Call<CloudResult<Any>>

    /**
     * 退出登录
     */
    @DELETE("/auth/logout")
    fun logout(): Call<CloudResult<Any>>

    /**
     * 获取用户数据
     */
    @GET("business/userinfo/getInfo")
    fun getInfo(): Call<CloudResult<LoginRsp>>


    /**
     * 获取 Banner 列表信息
     */
    @GET("/business/banner/bannerList")
    fun fetchBannerList(): Call<CloudResult<List<BannerRsp>>>


    /**
     * 验证码登录
     */
    @POST("prirario/user/auth/sign/sms")
    fun loginByCode(@Body loginRequest: LoginRequest): Call<CloudResult<LoginRsp>>

    /**
     * 自动登录
     */
    @POST("prirario/user/auth/sign/autoLogin")
    fun autoLogin(@Body loginRequest: LoginRequest): Call<CloudResult<LoginRsp>>

    /**
     * 重置密码
     */
    @POST("/business/userinfo/resetPwd")
    fun resetPassword(@Body resetPasswordRequest: ResetPasswordRequest): Call<CloudResult<Any>>


    /**
     * 修改昵称
     */
    @POST("/business/userinfo/modifyNickName")
    fun modifyNickName(@Body modifyNickNameRequest: ModifyNickNameRequest): Call<CloudResult<Any>>

    /**
     * 修改密码
     */
    @POST("/business/userinfo/modifyPwd")
    fun modifyPassword(@Body modifyPasswordRequest: ModifyPasswordRequest): Call<CloudResult<Any>>


    /**
     * 申请实名认证服务
     */
    @POST("/business/hfbExpresss/authApply")
    fun authApply(@Body authApplyRequest: AuthApplyRequest): Call<CloudResult<AuthApplyRsp>>

    /**
     * 查询实名认证结果
     */
    @POST("/business/hfbExpresss/authQuery")
    fun authQuery(): Call<CloudResult<AuthQueryRsp>>

    /**
     * 取消实名认证申请
     */
    @POST("business/hfbExpresss/authCancel")
    fun authCancel(): Call<CloudResult<Any>>

}
