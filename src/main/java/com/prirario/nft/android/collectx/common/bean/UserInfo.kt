/*
 * Holds the signed-in user's profile and tokens as a Parcelable with mutable, non-null fields
 * defaulting to 0 or empty strings. The Parcel constructor reads back what writeToParcel writes,
 * and CREATOR routes unparcelling through that constructor.
 */
package com.prirario.nft.android.collectx.common.bean

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

class UserInfo() : Parcelable {
    var id = 0L
    var avatar = ""
    var nick = ""
    var ethAddress = ""
    var phoneNum = ""
    var accessToken = ""
    var refreshToken = ""
    var recommendCode = ""

    /**
     * Reads the same types in the same order as writeToParcel. Wrapping each read in a string
     * template keeps the fields non-null: a null read becomes the text "null", not an empty
     * string.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        avatar = "${parcel.readString()}"
        nick = "${parcel.readString()}"
        ethAddress = "${parcel.readString()}"
        phoneNum = "${parcel.readString()}"
        accessToken = "${parcel.readString()}"
        refreshToken = "${parcel.readString()}"
        recommendCode = "${parcel.readString()}"
    }

    /**
     * Falls back to the phone number when nick is empty. For a phone of "12345678", the last four
     * characters "5678" follow a fixed prefix. A phone of four or fewer characters, including an
     * empty one, is returned unchanged.
     */
    fun getSafeName(): String {
        return if (TextUtils.isEmpty(nick)) {
            if (phoneNum.length > 4) {
                val substring = phoneNum.substring(phoneNum.length - 4)
                "收藏家-$substring"
            } else {
                phoneNum
            }
        } else {
            nick
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(avatar)
        parcel.writeString(nick)
        parcel.writeString(ethAddress)
        parcel.writeString(phoneNum)
        parcel.writeString(accessToken)
        parcel.writeString(refreshToken)
        parcel.writeString(recommendCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Java sees the static CREATOR field the framework requires.
     */
    companion object CREATOR : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo {
            return UserInfo(parcel)
        }

        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
