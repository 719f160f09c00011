package com.callenia.android.gurunetwork.webapi.model

import android.os.Parcel
import android.os.Parcelable

import com.callenia.android.baseextensions.serialzation.EnumUnknownCaseSerializer

import kotlinx.serialization.Serializable

@Serializable
class UserInfo() : Parcelable {

    @Serializable
    data class Membership(
        val icon: String? = null,
        val expireTimestamp: Long? = null,
        val createTimestamp: Long? = null,
        val renewTimestamp: Long? = null,
        val type: Type? = null,
        val vipName: String? = null,
    ) : Parcelable {
        // expireTimestamp is in epoch seconds; a missing value counts as expired
        fun isValid() = (expireTimestamp ?: 0L) > (System.currentTimeMillis() / 1000)

        @Serializable(with = TypeEnumSerializer::class)
        enum class Type : Parcelable {
            BLACK_GOLD, SVIP, BLACK_GOLD_PROFESSION, BLACK_GOLD_FLAGSHIP, UNKNOWN;

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // The constant's name is written rather than its ordinal, so reordering constants
                // keeps parcels readable, but renaming one does not.
                dest.writeString(name)
            }

            class Creator : Parcelable.Creator<Type> {
                override fun createFromParcel(parcel: Parcel): Type {
                    // valueOf throws for a name that is not a constant of Type.
                    return Type.valueOf(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Type?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Type> = Creator()
            }
        }

        object TypeEnumSerializer :
            EnumUnknownCaseSerializer<Type>(enumValues(), Type.UNKNOWN)

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Fields are written in constructor order, and createFromParcel reads them back in that
         * same order, so any added, removed or reordered field must change both methods together.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(icon)
            // Each nullable value gets an int flag first, 0 for null and 1 for present, so the
            // reader knows whether a value follows.
            if (expireTimestamp == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(expireTimestamp)
            }
            if (createTimestamp == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(createTimestamp)
            }
            if (renewTimestamp == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(renewTimestamp)
            }
            if (type == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                type.writeToParcel(dest, flags)
            }
            dest.writeString(vipName)
        }

        class Creator : Parcelable.Creator<Membership> {
            override fun createFromParcel(parcel: Parcel): Membership {
                // Arguments are positional and evaluated left to right, so their order is the read
                // order and must match writeToParcel.
                return Membership(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else Type.CREATOR.createFromParcel(parcel),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Membership?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Membership> = Creator()
        }
    }

}
