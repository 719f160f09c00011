package com.callenia.android.gurunetwork.webapi.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class UserInfo(
    val coinCharge: Double?,
    val rudderCash: Double?,

    val hasPassword: String = "",

    ) : Parcelable {

    class Creator : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(source: Parcel): UserInfo {
            // The read order must match writeToParcel: two flagged doubles, then the string. A
            // null string comes back as "".
            return UserInfo(
                source.readInt().takeIf { 1==it }?.run{source.readDouble()},
                source.readInt().takeIf { 1==it }?.run{source.readDouble()},
                source.readString() ?: ""
            )
        }

        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfo> = Creator()
    }

    override fun describeContents() = 0

    // Each nullable value is written as a presence flag (0 or 1) followed by the value.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // A flag of 0 is written with no double after it, so the reader must skip readDouble when
        // the flag is not 1.
        coinCharge?.let { writeInt(1); writeDouble(it) } ?: writeInt(0)
        rudderCash?.let { writeInt(1); writeDouble(it) } ?: writeInt(0)
        writeString(hasPassword)
    }

    @Serializable
    data class Account(
        var coin: Double? = null,
        var experience: Double? = null,
        var rudderCash: Double? = null,
        var springFestivalLuckDraw2019: Double? = null,

        var rewardGoldVipDays: Double? = null,
        var rewardPlatinumVipDays: Double? = null,
        var rewardUltimateVipDays: Double? = null,

        val point: Double? = null,

        var giftCoin: Double? = null, // 礼物币
    ) : Parcelable {

        class Creator : Parcelable.Creator<Account> {
            override fun createFromParcel(parcel: Parcel): Account {
                // Arguments are read in the same order writeToParcel writes the nine fields, which
                // is also the constructor order. Reordering either side shifts every later value.
                return Account(
                    parcel.readInt().takeIf { 1==it }?.run{parcel.readDouble()},
                    parcel.readInt().takeIf { 1==it }?.run{parcel.readDouble()},
                    parcel.readInt().takeIf { 1==it }?.run{parcel.readDouble()},
                    parcel.readInt().takeIf { 1==it }?.run{parcel.readDouble()},
                    parcel.readInt().takeIf { 1==it }?.run{parcel.readDouble()},
                    parcel.readInt().takeIf { 1==it }?.run{parcel.readDouble()},
                    parcel.readInt().takeIf { 1==it }?.run{parcel.readDouble()},
                    parcel.readInt().takeIf { 1==it }?.run{parcel.readDouble()},
                    parcel.readInt().takeIf { 1==it }?.run{parcel.readDouble()}
                )
            }

            override fun newArray(size: Int): Array<Account?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Account> = Creator()
        }

        override fun describeContents(): Int {
            return 0
        }

        // Each nullable value is written as a presence flag (0 or 1) followed by the value.
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {

            // The elvis only runs when the field is null, because writeDouble returns Unit, not
            // null. All nine null gives 9 × 4 = 36 bytes; all present gives 9 × (4 + 8) = 108
            // bytes.
            coin?.let { writeInt(1); writeDouble(it) } ?: writeInt(0)
            experience?.let { writeInt(1); writeDouble(it) } ?: writeInt(0)
            rudderCash?.let { writeInt(1); writeDouble(it) } ?: writeInt(0)
            springFestivalLuckDraw2019?.let { writeInt(1); writeDouble(it) } ?: writeInt(0)

            rewardGoldVipDays?.let { writeInt(1); writeDouble(it) } ?: writeInt(0)
            rewardPlatinumVipDays?.let { writeInt(1); writeDouble(it) } ?: writeInt(0)
            rewardUltimateVipDays?.let { writeInt(1); writeDouble(it) } ?: writeInt(0)

            point?.let { writeInt(1); writeDouble(it) } ?: writeInt(0)
            giftCoin?.let { writeInt(1); writeDouble(it) } ?: writeInt(0)

        }
    }

}
