/*
 * Enumerates three collection kinds, each carrying an int type code, and lets them travel in
 * parcels. getCollectionType maps a raw code back to a constant.
 */
package com.prirario.nft.android.collectx.common.bean

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class CollectionType : Parcelable {
    BLIND_BOX(0),  // 盲盒
    SINGLE_PRODUCT(1), // 单品
    COLLECTION(2); // 系列

    val type: Int

    constructor(type: Int) {
        this.type = type
    }

    constructor(parcel: Parcel) : this(parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The parcel holds the ordinal, not type. The two match today (0, 1, 2), so reordering the
        // constants would change what CREATOR reads back.
        parcel.writeInt(ordinal)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CollectionType> = object : Parcelable.Creator<CollectionType> {
            override fun createFromParcel(parcel: Parcel): CollectionType {
                // Indexes values() directly, so an int outside 0 to 2 throws
                // ArrayIndexOutOfBoundsException.
                return CollectionType.values()[parcel.readInt()]
            }

            override fun newArray(size: Int): Array<CollectionType?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * 获取盒子类型,兼容处理默认情况下是盲盒
         */
        @JvmStatic
        fun getCollectionType(mType: Int): CollectionType {
            // Linear scan over the constants. An unmatched code such as 5 falls through to
            // BLIND_BOX.
            for (type in CollectionType.values()) {
                if (type.type == mType) return type
            }
            return BLIND_BOX
        }
    }

}
