/*
 * Carries order details and can travel through a Parcel, but only four fields survive.
 * writeToParcel writes productName, productNumber, ethAddress and price, and the Parcel
 * constructor reads them back in that order. Every other field comes back at its default after a
 * round trip.
 */
package com.prirario.nft.android.collectx.cloudapi.response

import android.os.Parcel
import android.os.Parcelable

class OrderInfoRsp : Parcelable{
    var userId: Long = 0
    var workId: Long = 0
    var issueNum: Int = 0
    var workNum: Int = 0
    var collectionId: Long = 0
    var orderAmt: Double = 0.0
    var workPrice: Double = 0.0
    private var defaultExpiresIn: Int = 360000
    var orderId: String = ""
    var orderNo: String = ""
    var status: String = ""
    var channel: String = ""
    var orderParam: String = ""
    var payTime: String = ""
    var createTime: String = ""
    var productName: String = ""
    var productNumber: String = ""
    var ethAddress: String = ""
    var factAmt: Double = 0.0
    var workName: String = ""
    var coverPath: String = ""
    var price : Float = 0F


    constructor()

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side alone
     * misaligns every later read.
     */
    constructor(parcel: Parcel): this(){
        // If readString returns null, toString() stores the text "null" rather than null.
        productName = parcel.readString().toString()
        productNumber = parcel.readString().toString()
        ethAddress = parcel.readString().toString()
        price = parcel.readFloat()
    }

    /**
     * Named CREATOR so Android finds it as the static field that Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<OrderInfoRsp> {
        override fun createFromParcel(parcel: Parcel): OrderInfoRsp {
            return OrderInfoRsp(parcel)
        }

        override fun newArray(size: Int): Array<OrderInfoRsp?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productName)
        parcel.writeString(productNumber)
        parcel.writeString(ethAddress)
        parcel.writeFloat(price)
    }

    override fun describeContents(): Int {
        return 0
    }

}
