/*
 * Mutable record of a collected work that can pass between Android components as a Parcelable. The
 * parcel constructor reads fields in exactly the order writeToParcel writes them: two longs,
 * eleven strings, the workType int, then coverBase. Any change to one side must be mirrored on the
 * other, or every later field shifts. The CREATOR companion rebuilds instances for the framework.
 */
package com.prirario.nft.android.collectx.common.bean

import android.os.Parcel
import android.os.Parcelable

class CollectInfo() : Parcelable {
    var workId: Long = 0
    var userId: Long = 0
    var workName: String = ""
    var tokenId: String = ""
    var coverPath: String = ""
    var txStatus: String = ""// 铸造状态（create创建mint铸造 pending交易中 sold已售）
    var issuer: String = ""
    var rare: String = ""
    var issuerUrl: String = ""
    var contractAddr: String = ""
    var workPrice: String = ""// 购买价格
    var sellTime: String = ""//时间戳
    var tokenNum: String = ""
    var workType: Int = 0
    var coverBase:String=""

    /**
     * Every String property is non-null, so writeToParcel never writes null and readString returns
     * the written text. toString only narrows the nullable result to String.
     */
    constructor(parcel: Parcel) : this() {
        workId = parcel.readLong()
        userId = parcel.readLong()
        workName = parcel.readString().toString()
        tokenId = parcel.readString().toString()
        coverPath = parcel.readString().toString()
        txStatus = parcel.readString().toString()
        issuer = parcel.readString().toString()
        rare = parcel.readString().toString()
        issuerUrl = parcel.readString().toString()
        contractAddr = parcel.readString().toString()
        workPrice = parcel.readString().toString()
        sellTime = parcel.readString().toString()
        tokenNum = parcel.readString().toString()
        workType = parcel.readInt()
        coverBase = parcel.readString().toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(workId)
        parcel.writeLong(userId)
        parcel.writeString(workName)
        parcel.writeString(tokenId)
        parcel.writeString(coverPath)
        parcel.writeString(txStatus)
        parcel.writeString(issuer)
        parcel.writeString(rare)
        parcel.writeString(issuerUrl)
        parcel.writeString(contractAddr)
        parcel.writeString(workPrice)
        parcel.writeString(sellTime)
        parcel.writeString(tokenNum)
        parcel.writeInt(workType)
        parcel.writeString(coverBase)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that the Parcelable
     * framework looks up. newArray returns slots that are all null.
     */
    companion object CREATOR : Parcelable.Creator<CollectInfo> {
        override fun createFromParcel(parcel: Parcel): CollectInfo {
            return CollectInfo(parcel)
        }

        override fun newArray(size: Int): Array<CollectInfo?> {
            return arrayOfNulls(size)
        }
    }
}
