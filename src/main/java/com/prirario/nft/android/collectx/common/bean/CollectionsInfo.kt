/*
 * Holds one collection's display, sale and timing data and moves it between Android components as
 * a Parcelable. The parcel constructor and writeToParcel form a pair: writeToParcel emits the
 * fields in a fixed order, and the constructor reads them back in that same order, so adding or
 * moving a field means changing both together. The three enum fields travel as parcelables of
 * their own, and the five dates travel as epoch milliseconds. getMillisInFuture turns
 * saleBeginTime into a countdown for a collection that is still waiting to go on sale.
 */
package com.prirario.nft.android.collectx.common.bean

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * <p>〈集合〉</p>
 *
 */
class CollectionsInfo() : Parcelable {
    var collectionId : Long = 0
    var coverPath    : String =""                          //盲盒封面图片
    var bannerPath : String =""                            //图片路径
    var collectionDetails : String =""                            //描述
    var collectionType: CollectionType = CollectionType.BLIND_BOX  // 盲盒集合类型
    var collectionName : String =""                         //集合名称
    var createTime : Date = Date()                          //创建时间
    var openTime : Date = Date()                            //开奖时间
    var saleBeginTime : Date = Date()                       //销售开始时间
    var saleEndTime : Date = Date()                         //销售结束时间
    var shelveTime : Date = Date()                          //上架时间
    var status : CollectionsShelfStatus = CollectionsShelfStatus.NO_SALE  //状态
    var saleStatus : CollectionsSaleStatus =  CollectionsSaleStatus.SALE //是否售罄
    var issuer: String = ""                            //发行方
    var issuerLogo: String = ""                        //发行标识
    var contractAddress : String =""                        //合约地址

    var producter : String =""                              //制作者
    var issueNum : Int = 0                            //发行量
    var price :Float = 0F                                 //价格
    var stockNum : Int = 0                            //库存

    /**
     * Each read must line up with the matching write in writeToParcel, or every later value
     * shifts. The enum reads end in !!, so a null enum in the parcel throws here.
     */
    constructor(parcel: Parcel) : this() {
        collectionId = parcel.readLong()
        coverPath = parcel.readString().toString()
        bannerPath = parcel.readString().toString()
        collectionDetails = parcel.readString().toString()
        collectionType = parcel.readParcelable(CollectionType::class.java.classLoader)!!
        collectionName = parcel.readString().toString()
        status = parcel.readParcelable(CollectionsShelfStatus::class.java.classLoader)!!
        saleStatus = parcel.readParcelable(CollectionsSaleStatus::class.java.classLoader)!!
        issuer = parcel.readString().toString()
        issuerLogo = parcel.readString().toString()
        issueNum = parcel.readInt()
        price = parcel.readFloat()
        contractAddress = parcel.readString().toString()
        stockNum = parcel.readInt()
        producter = parcel.readString().toString()
        // The dates come last, rebuilt from the millisecond values that writeToParcel writes last.
        createTime = Date(parcel.readLong())
        openTime = Date(parcel.readLong())
        saleBeginTime = Date(parcel.readLong())
        saleEndTime = Date(parcel.readLong())
        shelveTime = Date(parcel.readLong())
    }

    /**
     * 获取开售倒计时
     *
     * @return Long
     */
    fun getMillisInFuture(): Long {
        // Counts down only while the collection waits for sale and its start is not yet past. For
        // example, a start 5000 ms after now returns 5000, while any other sale status or a start
        // already past returns 0.
        if (saleStatus == CollectionsSaleStatus.WAIT_SALE &&
                saleBeginTime.time >= System.currentTimeMillis()) {
            return saleBeginTime.time - System.currentTimeMillis()
        }
        return 0
    }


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
        parcel.writeString(contractAddress)
        parcel.writeInt(stockNum)
        parcel.writeString(producter)
        // Dates go out as epoch milliseconds, in the order the parcel constructor reads them back.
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
     * Named CREATOR so the Android parcel machinery finds it; it hands each parcel to the parcel
     * constructor.
     */
    companion object CREATOR : Parcelable.Creator<CollectionsInfo> {
        override fun createFromParcel(parcel: Parcel): CollectionsInfo {
            return CollectionsInfo(parcel)
        }

        override fun newArray(size: Int): Array<CollectionsInfo?> {
            return arrayOfNulls(size)
        }
    }

}
