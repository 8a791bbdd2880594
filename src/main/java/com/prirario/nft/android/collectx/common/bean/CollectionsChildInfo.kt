/*
 * Holds one child entry of a collection series and moves it between Android components as a
 * Parcelable. The entry covers cover and banner images, type, sale window dates, shelf and sale
 * statuses, issuer data and price. The parcel constructor reads in the order writeToParcel writes.
 * It nests CollectionType and the two status values as Parcelables and sends each Date as epoch
 * milliseconds.
 */
package com.prirario.nft.android.collectx.common.bean

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

// 系列子集信息
class CollectionsChildInfo() : Parcelable {
    // base
    var collectionId: Long = 0
    var coverPath: String = ""
    var bannerPath: String = ""
    var collectionDetails: String = "" // 简介
    var collectionType: CollectionType = CollectionType.BLIND_BOX // 系列类型
    var collectionName: String = "" // 系列名称

    // 时间
    var createTime: Date = Date() // 创建时间
    /**
     * Each Date field, including this one, defaults to the time the object is built, not to epoch
     * zero.
     */
    var openTime: Date = Date() // 开售时间

    // 定向购买的时间
    var saleBeginTime: Date = Date() // 售卖开始时间
    var saleEndTime: Date = Date() // 售卖结束时间
    var shelveTime: Date = Date() // 上架时间-下线

    var status: CollectionsShelfStatus = CollectionsShelfStatus.NO_SALE // 新手专区系列的状态-可售之类的状态
    var saleStatus: CollectionsSaleStatus =
        CollectionsSaleStatus.SALE       // 定向购买的状态-销售中/已售罄之类的状态

    // issuer
    var issuer: String = "" // 发行者
    var issuerLogo: String = "" // 发行者logo
    var issueNum: Int = 0 // 发行量
    var price: Float = 0f // 定向购买的价格

    constructor(parcel: Parcel) : this() {
        collectionId = parcel.readLong()
        coverPath = parcel.readString().toString()
        bannerPath = parcel.readString().toString()
        collectionDetails = parcel.readString().toString()
        // readParcelable returns null if null was written, and !! then throws
        // NullPointerException. writeToParcel passes non-null properties, so a parcel it wrote
        // never triggers this.
        collectionType = parcel.readParcelable(CollectionType::class.java.classLoader)!!
        collectionName = parcel.readString().toString()
        status = parcel.readParcelable(CollectionsShelfStatus::class.java.classLoader)!!
        saleStatus = parcel.readParcelable(CollectionsSaleStatus::class.java.classLoader)!!
        issuer = parcel.readString().toString()
        issuerLogo = parcel.readString().toString()
        issueNum = parcel.readInt()
        price = parcel.readFloat()
        // The five dates are read last, matching their final position in writeToParcel. Reading
        // them any earlier would misalign every value.
        createTime = Date(parcel.readLong())
        openTime = Date(parcel.readLong())
        saleBeginTime = Date(parcel.readLong())
        saleEndTime = Date(parcel.readLong())
        shelveTime = Date(parcel.readLong())
    }

    /**
     * Order must mirror the parcel constructor: long, three strings, type, name, two statuses, two
     * strings, int, float, then the five Date fields as milliseconds.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(collectionId)
        parcel.writeString(coverPath)
        parcel.writeString(bannerPath)
        parcel.writeString(collectionDetails)
        parcel.writeParcelable(collectionType, flags)
        parcel.writeString(collectionName)
        parcel.writeParcelable(status, flags)
        parcel.writeParcelable(saleStatus, flags)
        parcel.writeString(issuer)
        parcel.writeString(issuerLogo)
        parcel.writeInt(issueNum)
        parcel.writeFloat(price)
        // Date.time is milliseconds since the epoch, and Date(long) in the parcel constructor
        // turns it back into the same instant.
        parcel.writeLong(createTime.time)
        parcel.writeLong(openTime.time)
        parcel.writeLong(saleBeginTime.time)
        parcel.writeLong(saleEndTime.time)
        parcel.writeLong(shelveTime.time)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the class exposes the static field the Parcelable framework requires.
     */
    companion object CREATOR : Parcelable.Creator<CollectionsChildInfo> {
        override fun createFromParcel(parcel: Parcel): CollectionsChildInfo {
            return CollectionsChildInfo(parcel)
        }

        override fun newArray(size: Int): Array<CollectionsChildInfo?> {
            return arrayOfNulls(size)
        }
    }
}
