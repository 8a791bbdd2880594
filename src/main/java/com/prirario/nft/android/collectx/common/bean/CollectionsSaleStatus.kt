/*
 * Lists the sale stages of a collection, each with an integer code, and maps codes back to stages.
 * In a parcel a value travels as its ordinal, and CREATOR turns that ordinal back into the enum by
 * array position.
 */
package com.prirario.nft.android.collectx.common.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * <p>CollectionsSaleStatus</p>
 *
 */
enum class CollectionsSaleStatus(val status: Int) : Parcelable {

    // 待售卖
    WAIT_SALE(0),

    // 售卖
    SALE(1),

    // 售罄
    SOLD_OUT(2);

    constructor(parcel: Parcel) : this(parcel.readInt())

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ordinal)
    }

    companion object {
        /**
         * get sale status
         * @param status Int
         * @return CollectionsSaleStatus
         */
        @JvmStatic
        fun getSaleStatus(status: Int): CollectionsSaleStatus {
            // Searches on the code, not the ordinal, so an unknown code such as 7 falls back to
            // WAIT_SALE.
            for (value in values()) {
                if (value.status == status) {
                    return value
                }
            }
            return WAIT_SALE
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CollectionsSaleStatus> = object : Parcelable.Creator<CollectionsSaleStatus> {
            override fun createFromParcel(parcel: Parcel): CollectionsSaleStatus {
                // Indexes by ordinal, so an int outside 0..2 throws.
                return values()[parcel.readInt()]
            }

            override fun newArray(size: Int): Array<CollectionsSaleStatus?> {
                return arrayOfNulls(size)
            }
        }
    }
}
