/*
 * Maps a cloud LoginRsp into a new UserInfo for the signed-in account.
 */
package com.prirario.nft.android.collectx.user.service

import com.prirario.nft.android.collectx.cloudapi.response.LoginRsp
import com.prirario.nft.android.collectx.common.bean.UserInfo
import com.prirario.nft.android.collectx.core.utils.getSafeStr

object UserDataTransform {

    fun getUserInfoByAccount(rsp: LoginRsp): UserInfo {
        return UserInfo().apply {
            id = rsp.userId
            // Text fields pass through getSafeStr, while the id, phone number and both tokens are
            // assigned as received.
            ethAddress = rsp.ethAddress.getSafeStr()
            avatar = rsp.avatar.getSafeStr()
            nick = rsp.nick.getSafeStr()
            phoneNum = rsp.phoneNumber
            refreshToken = rsp.refreshToken
            accessToken = rsp.accessToken
            recommendCode = rsp.recommendCode.getSafeStr()
        }
    }

}
