/*
 * Holds the router paths for the password-login, code-login, reset, register and one-click-login
 * fragments, plus two string keys.
 */
package com.prirario.nft.android.collectx.user.service

object UserRouterConstants {

    /**
     * The value of each key equals its own name.
     */
    const val KEY_FORM_ROUTER_PATH = "KEY_FORM_ROUTER_PATH"

    // 账户
    const val KEY_ACCOUNT = "KEY_ACCOUNT"

    /**
     * 密码登录
     */
    const val FRAGMENT_PASSWORD_LOGIN = "/FragmentPasswordLogin/PasswordLoginFragment"

    /**
     * 验证码登录
     */
    const val FRAGMENT_VERIFY_CODE_LOGIN = "/FragmentVerifyCodeLogin/VerifyCodeLoginFragment"

    /**
     * 重置密码
     */
    const val FRAGMENT_RESET_PASSWORD = "/FragmentResetPassword/ResetPasswordFragment"

    /**
     * 注册用户
     */
    const val FRAGMENT_REGISTER_USER = "/FragmentRegisterUser/RegisterUserFragment"

    /**
     * 一键登录Fragment
     */
    const val FRAGMENT_ONE_CLICK_LOGIN = "/FragmentOneClickLogin/OneClickLoginFragment"
}
