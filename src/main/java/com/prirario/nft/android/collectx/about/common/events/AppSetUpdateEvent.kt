/*
 * Event form of an update check result, built on BaseEvent, holding the same fields as
 * CheckUpdateBean except releaseDate.
 */
package com.prirario.nft.android.collectx.about.common.events

import com.prirario.nft.lib.android.core.common.events.BaseEvent

class AppSetUpdateEvent(var update: Boolean=false,
        /**
         * 是否是强制升级
         */
                        var forceUpdate: Boolean=false,
        /**
         * 升级版本
         */
                        var version: String?="",
        /**
         * 版本更新日志
         */
                        var updateLog: String?="",
        /**
         * 最新版本下载的地址
         */
                        var updateUrl: String?="") : BaseEvent() {

    /**
     * Sets the inherited id and error values to zero on every construction.
     */
    init {
        id = 0
        error = 0
    }

}
