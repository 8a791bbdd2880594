/*
 * Maps the network response of an update check into a CheckUpdateBean by copying its six fields
 * one to one, with no checks or defaults applied.
 */
package com.prirario.nft.android.collectx.about.service

import com.prirario.nft.android.collectx.about.common.bean.CheckUpdateBean
import com.prirario.nft.android.collectx.cloudapi.response.CheckUpdateRsp

object SettingsDataTransform {

    fun getCheckUpdateBean(rsp: CheckUpdateRsp) : CheckUpdateBean{
        val bean = CheckUpdateBean()
        bean.update = rsp.update
        bean.forceUpdate = rsp.forceUpdate
        bean.version = rsp.version
        bean.updateLog = rsp.updateLog
        bean.updateUrl = rsp.updateUrl
        bean.releaseDate = rsp.releaseDate
        return bean
    }


}
