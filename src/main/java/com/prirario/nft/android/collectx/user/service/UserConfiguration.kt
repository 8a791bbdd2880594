/*
 * Holds login options set through a Builder. Every flag starts false except password login. Each
 * builder method only switches one flag on and returns the builder for chaining.
 */
package com.prirario.nft.android.collectx.user.service

/**
 * 用户配置
 */
class UserConfiguration private constructor(builder: Builder) {

    val isSupportPassword: Boolean = builder.allowPasswordLogin
    val isSupportOneClickLogin: Boolean = builder.allowOneClickLogin
    val isSupportUnregister: Boolean = builder.allowUnregister
    val isSupportVerifyCode: Boolean = builder.allowVerifyCodeLogin

    class Builder {

        /**
         * Declared val, so password login is always allowed and no builder call can turn it off.
         */
        val allowPasswordLogin = true
        var allowVerifyCodeLogin = false
        var allowOneClickLogin = false
        var allowUnregister = false

        fun allowVerifyCodeLogin(): Builder {
            allowVerifyCodeLogin = true
            return this
        }

        fun allowOneClickLogin(): Builder {
            allowOneClickLogin = true
            return this
        }

        fun allowUnregister(): Builder {
            allowUnregister = true
            return this
        }

        /**
         * Flags are copied once at construction, so later builder changes don't reach a built
         * configuration.
         */
        fun build(): UserConfiguration {
            return UserConfiguration(this)
        }
    }
}
