/*
 * Implements the user API purely by forwarding each call, with the same arguments, to the shared
 * BaseCloudAPI. It holds no state of its own. Token handling, login status and any thrown
 * XException all come from BaseCloudAPI, so every facade built on the same instance shares one
 * session.
 */
package com.prirario.nft.android.collectx.cloudapi.collect

import com.prirario.nft.android.collectx.cloudapi.response.AuthApplyRsp
import com.prirario.nft.android.collectx.cloudapi.response.AuthQueryRsp
import com.prirario.nft.android.collectx.cloudapi.response.BannerRsp
import com.prirario.nft.android.collectx.cloudapi.response.LoginRsp
import com.prirario.nft.android.collectx.cloudapi.user.IUserAPI

class UserAPI(baseCloudAPI: BaseCloudAPI) : CommonBaseAPI(baseCloudAPI), IUserAPI {

    override fun cleanToken() {
        // Clears the token held by the shared BaseCloudAPI, which affects every facade using it.
        baseCloudAPI.cleanToken()
    }

    /**
     * Read from BaseCloudAPI on each access, never cached here.
     */
    override val accessToken: String get() = baseCloudAPI.accessToken

    override fun autoLogin(): LoginRsp = baseCloudAPI.autoLogin()

    override fun loginByPassword(accountNumber: String, password: String): LoginRsp =
        baseCloudAPI.loginByPassword(accountNumber, password)

    override fun getVerifyCode(userPhone: String, type: Int) =
        baseCloudAPI.getVerifyCode(userPhone, type)

    /**
     * The recommendCode may be null and is passed through unchanged.
     */
    override fun register(accountNumber: String, password: String, verifyCode: String, recommendCode: String?) =
        baseCloudAPI.register(accountNumber, password, verifyCode, recommendCode)

    override fun loginByCode(accountNumber: String, validCode: String): LoginRsp =
        baseCloudAPI.loginByCode(accountNumber, validCode)

    /**
     * Logout state also lives in BaseCloudAPI, so isLoggedIn on any facade reflects it.
     */
    override fun logout() = baseCloudAPI.logout()

    override fun fetchBannerList(): List<BannerRsp> = baseCloudAPI.fetchBannerList()

    override fun modifyPassword(oldPassword: String, newPassword: String) =
        baseCloudAPI.modifyPassword(oldPassword, newPassword)

    override fun modifyNickName(nickName: String) = baseCloudAPI.modifyNickName(nickName)

    override fun resetPassword(mobile: String, password: String, verifyCode: String) =
        baseCloudAPI.resetPassword(mobile, password, verifyCode)

    override fun authApply(bankCardNo: String, bankUser: String, mobile: String, certNo: String): AuthApplyRsp =
        baseCloudAPI.authApply(bankCardNo, bankUser, mobile, certNo)

    override fun authQuery(): AuthQueryRsp = baseCloudAPI.authQuery()

    override fun authCancel() = baseCloudAPI.authCancel()
}
