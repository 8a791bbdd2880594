/*
 * Lists the shelf states of a collection, from not yet listed through listed, taken down and
 * deleted, each with an integer code. In a parcel a value travels as its ordinal, and CREATOR
 * restores it by array position.
 */
package com.prirario.nft.android.collectx.common.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * <p>集合的上架状态</p>
 *
 */
enum class CollectionsShelfStatus(val status: Int) : Parcelable {

    // 未上架
    NO_SALE(0),

    // 上架
    SALE(1),

    // 下架
    OFF_SHELF(2),

    // 删除
    DELETE(3);


    constructor(parcel: Parcel) : this(parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ordinal)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * get shelf status
         * @param status Int
         * @return CollectionsShelfStatus
         */
        @JvmStatic
        fun getShelfStatus(status: Int): CollectionsShelfStatus {
            // Matches on the code, not the ordinal, so an unknown code such as 9 falls back to
            // NO_SALE.
            for (value in values()) {
                if (value.status == status) {
                    return value
                }
            }
            return NO_SALE
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CollectionsShelfStatus> = object : Parcelable.Creator<CollectionsShelfStatus> {
            override fun createFromParcel(parcel: Parcel): CollectionsShelfStatus {
                // Indexes by ordinal, so an int outside 0..3 throws.
                return values()[parcel.readInt()]
            }

            override fun newArray(size: Int): Array<CollectionsShelfStatus?> {
                return arrayOfNulls(size)
            }
        }
    }
}
