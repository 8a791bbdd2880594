package com.prirario.nft.android.collectx.cloudapi.request

import androidx.annotation.IntDef

/**
 * 验证码类型
 */
@IntDef(VerifyCodeRequest.TYPE_REGISTER, VerifyCodeRequest.TYPE_LOGIN, VerifyCodeRequest.TYPE_RESET_PWD)
@Retention(AnnotationRetention.SOURCE)
annotation class VerifyCodeType
