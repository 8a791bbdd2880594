/*
 * Holds one order: its identifiers, status, amounts, buyer, and the collection or work bought.
 * Only productName, productNumber and ethAddress pass through a parcel, written and read in that
 * order, so every other field comes back at its default after unparcelling. millisInFuture uses
 * createTime and defaultExpiresIn to count down the time left on an order whose status is "0".
 */
package com.prirario.nft.android.collectx.common.bean

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.prirario.nft.lib.android.foundation.utils.XTimeUtils

/**
 * <p>订单</p>
 *
 */
class OrderInfo() : Parcelable {

    //订单号
    var orderNo: String = ""

    //订单id
    var orderId: String= ""

    //订单令牌
    var orderParam= ""

    //状态
    var status: String= ""

    //支付渠道
    var channel: String= ""

    //用户
    var userId: Long = 0

    //交易价格
    var orderAmt: Double = 0.0

    //实际价格
    var factAmt: Double = 0.0

    //过期毫秒
    private var defaultExpiresIn=360000

    //支付时间
    var payTime: String = ""

    //创建时间
    var createTime: String = ""

    //产品名称
    var productName: String  = ""

    //产品编号
    var productNumber: String = ""

    //用户钱包地址
    var ethAddress: String = ""

    //---------------------------------------------Collectionswei
    //盲盒id
    var collectionId : Long = 0

    //盲盒名称
    var workName : String = ""

    //盲盒数量
    var issueNum : Int = 0

    //盲盒封面图片
    var coverPath    : String = ""

    //----------------------------------------------zuowei
    //作品id
    var workId : Long = 0

    //作品价格
    var workPrice : Double = 0.0

    //作品数量
    var workNum   : Int = 0

    /**
     * Reads the three parcelled strings in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this() {
        productName = parcel.readString().toString()
        productNumber = parcel.readString().toString()
        ethAddress = parcel.readString().toString()
    }

    /**
     * 获取过期倒计时
     *
     * @return Long
     */
    val millisInFuture : Long
    get() {
            // The window is defaultExpiresIn, 360000 ms after creation. For example, an order
            // created 60000 ms ago gives 300000, while an order past that window or with any other
            // status gives 0. An empty createTime counts as 0, so such an order always gives 0.
            if (status == "0" &&
                    getCreateTime() + defaultExpiresIn >= System.currentTimeMillis()) {
                return getCreateTime() + defaultExpiresIn - System.currentTimeMillis()
            }
            return 0
        }

    // 创建时间的毫秒值，为空时返回0
    fun getCreateTime():Long{
        return if (TextUtils.isEmpty(createTime)) 0 else XTimeUtils.string2Millis(createTime)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productName)
        parcel.writeString(productNumber)
        parcel.writeString(ethAddress)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderInfo> {

        override fun createFromParcel(parcel: Parcel): OrderInfo {
            return OrderInfo(parcel)
        }

        override fun newArray(size: Int): Array<OrderInfo?> {
            return arrayOfNulls(size)
        }
    }



}
