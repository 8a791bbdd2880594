/*
 * Carries the result of an update check (whether an upgrade exists, whether it is forced, the
 * version, the log, the download address and the release time) and lets it travel between
 * components as a Parcelable. The secondary constructor and writeToParcel must handle the fields
 * in the same order, because a Parcel is read back sequentially.
 */
package com.prirario.nft.android.collectx.about.common.bean

import android.os.Parcel
import android.os.Parcelable

class CheckUpdateBean() : Parcelable {

    /**
     * 版本是否可以升级
     */
    var update: Boolean = false
    /**
     * 是否是强制升级
     */
    var forceUpdate: Boolean = false
    /**
     * 升级版本
     */
    var version: String? = ""
    /**
     * 版本更新日志
     */
    var updateLog: String? = ""
    /**
     * 最新版本下载的地址
     */
    var updateUrl: String? = ""
    /**
     * 版本的发布时间
     */
    var releaseDate: Long = 0L

    /**
     * Rebuilds a bean from a parcel. Booleans come back as bytes, where any nonzero value means
     * true, and the strings may come back null.
     */
    constructor(parcel: Parcel) : this() {
        update = parcel.readByte() != 0.toByte()
        forceUpdate = parcel.readByte() != 0.toByte()
        version = parcel.readString()
        updateLog = parcel.readString()
        updateUrl = parcel.readString()
        releaseDate = parcel.readLong()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (update) 1 else 0)
        parcel.writeByte(if (forceUpdate) 1 else 0)
        parcel.writeString(version)
        parcel.writeString(updateLog)
        parcel.writeString(updateUrl)
        parcel.writeLong(releaseDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckUpdateBean> {
        override fun createFromParcel(parcel: Parcel): CheckUpdateBean {
            return CheckUpdateBean(parcel)
        }

        override fun newArray(size: Int): Array<CheckUpdateBean?> {
            return arrayOfNulls(size)
        }
    }

}
