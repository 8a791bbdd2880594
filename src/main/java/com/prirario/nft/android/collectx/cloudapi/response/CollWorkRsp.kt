/*
 * Work item that is passed between Android components as a Parcelable. writeToParcel writes seven
 * fields in a fixed order, and the Parcel constructor reads them back in that same order. CREATOR
 * calls that constructor to rebuild instances.
 */
package com.prirario.nft.android.collectx.cloudapi.response

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class CollWorkRsp(
    val workId: Long,//作品id
    val issueNum: Int,//发行量
    val workName: String,//作品名称
    val coverPath: String,//封面图片必填
    val stockNum: Int,//库存数量
    val tokenId: String?,//合约tokenID
    val updateTime: Date//更新时间
) : Parcelable {
    /**
     * workName and coverPath are asserted non-null when read, while tokenId may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        parcel.readSerializable() as Date,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(workId)
        parcel.writeInt(issueNum)
        parcel.writeString(workName)
        parcel.writeString(coverPath)
        parcel.writeInt(stockNum)
        parcel.writeString(tokenId)
        // updateTime is written as a Serializable Date and cast back to Date when read.
        parcel.writeSerializable(updateTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CollWorkRsp> {
        override fun createFromParcel(parcel: Parcel): CollWorkRsp {
            return CollWorkRsp(parcel)
        }

        override fun newArray(size: Int): Array<CollWorkRsp?> {
            return arrayOfNulls(size)
        }
    }
}
