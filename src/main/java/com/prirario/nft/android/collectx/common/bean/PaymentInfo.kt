/*
 * Carries one order's payment details between Android components as a Parcelable. writeToParcel
 * writes the six fields in declaration order and Creator.createFromParcel reads them back in the
 * same order to rebuild an equal data-class instance.
 */
package com.prirario.nft.android.collectx.common.bean

import android.os.Parcel
import android.os.Parcelable

data class PaymentInfo(
    val orderNo: String,
    val coverUrl: String,
    val productName: String,
    val price: String,
    val createTime: Long,
    val issueNum: Int
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of these writes is the wire format: createFromParcel must read the same types in
     * the same order, or later fields are read from the wrong bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.orderNo)
        dest.writeString(this.coverUrl)
        dest.writeString(this.productName)
        dest.writeString(this.price)
        dest.writeLong(this.createTime)
        dest.writeInt(this.issueNum)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentInfo> = Creator()
    }

    class Creator : Parcelable.Creator<PaymentInfo> {
        override fun createFromParcel(parcel: Parcel): PaymentInfo {
            // Non-null strings were written, so the !! checks below only throw if the parcel was
            // written by other code.
            val orderNo = parcel.readString()
            val coverUrl = parcel.readString()
            val productName = parcel.readString()
            val price = parcel.readString()
            val createTime = parcel.readLong()
            val issueNum = parcel.readInt()
            return PaymentInfo(
                orderNo!!,
                coverUrl!!,
                productName!!,
                price!!,
                createTime,
                issueNum
            )
        }

        override fun newArray(size: Int): Array<PaymentInfo?> {
            return arrayOfNulls(size)
        }
    }

}
