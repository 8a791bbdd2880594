package com.prirario.nft.android.collectx.core.service

import androidx.annotation.DrawableRes
import androidx.annotation.IntRange
import androidx.annotation.NonNull
import com.prirario.nft.lib.android.core.service.IBusinessService

/**
 * 配置应用信息
 */
interface IAppConfigService : IBusinessService {

    /**
     * 开始启动配置
     */
    fun startConfig()

    /**
     * 获取App Logo图标
     */
    @get:DrawableRes
    val appLogo: Int

    /**
     * 获取App Build info
     */
    @get:NonNull
    val appBuildInfo: String

    /**
     * 返回配置的值
     *
     * @param key 配置key
     * @return 配置的值
     */
    operator fun get(@NonNull key: String): String?


    /**
     * 是否是Debug版本
     */
    fun debug(): Boolean

    /**
     * 获取Host地址
     */
    @get:NonNull
    val hostUrl: String

    /**
     * 获取Chain网络地址
     */
    @get:NonNull
    val chainUrl: String

    /**
     * 当前app versionCode
     */
    @get:NonNull
    @get:IntRange(from = 0)
    val versionCode: Int
}
