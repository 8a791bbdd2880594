/*
 * Lists the states of an order, each with an integer code, and maps codes back to states. In a
 * parcel a value travels as its ordinal, and CREATOR turns that ordinal back into the enum by
 * array position.
 */
package com.prirario.nft.android.collectx.common.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * <p>订单状态</p>
 *
 */
enum class OrderState(val state: Int) : Parcelable {

    // 取消
    CANCEL(0),

    // 等待处理
    WAITING(1),

    // 已完成
    COMPLETE(2);

    constructor(parcel: Parcel) : this(parcel.readInt())

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ordinal)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderState> = object : Parcelable.Creator<OrderState> {
            override fun createFromParcel(parcel: Parcel): OrderState {
                // Indexes by ordinal, so an int outside 0..2 throws.
                return OrderState.values()[parcel.readInt()]
            }

            override fun newArray(size: Int): Array<OrderState?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * get order state
         * @param state Int
         * @return OrderState
         */
        @JvmStatic
        fun getOrderState(state: Int): OrderState {
            // Matches on the code, not the ordinal, so an unknown code such as 5 falls back to
            // CANCEL.
            for (value in OrderState.values()) {
                if (value.state == state) {
                    return value
                }
            }
            return CANCEL
        }
    }


}
