/*
 * Holds one whitelist member record, every field nullable and defaulting to null, so it can be
 * built from partial data. It is converted two ways: kotlinx serialization through the
 * annotations, and Android parceling written by hand. For parceling, writeToParcel and
 * Creator.createFromParcel must visit the fields in exactly the same order, because a Parcel
 * carries no field names. Android finds the Creator through the static CREATOR field.
 */
package com.callenia.android.gurunetwork.research.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * Every property has a null default, so a key missing from the serialized input decodes to null
 * instead of failing.
 */
@Serializable
data class WhiteListMemberModel(
    val categoryId: Int? = null,
    val company: String? = null,
    val countryCode: String? = null,
    val customType: String? = null,
    val dept: String? = null,
    val id: Int? = null,
    val name: String? = null,
    val phone: String? = null,
    val position: String? = null,
    val remark: String? = null,
    val salesman: String? = null,
    val validEnd: Long? = null,
    val validStart: Long? = null,
    val validStatus: ValidStatus? = null
) : Parcelable {

    @Serializable
    enum class ValidStatus {
        PERMANENT,
        CUSTOM
    }

    override fun describeContents(): Int {
        return 0
    }

    // Nullable fields are preceded by a presence flag: 0 when null, 1 when a value follows.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The let block yields 0 for null and 1 otherwise. For example, categoryId = 5 writes 1
        // then 5, while null writes only 0.
        dest.writeInt(categoryId.let { it ?: return@let 0 ; 1 })
        if (categoryId != null) {
            dest.writeInt(categoryId)
        }
        // Strings need no flag because Parcel.writeString already accepts null and readString
        // returns it.
        dest.writeString(company)
        dest.writeString(countryCode)
        dest.writeString(customType)
        dest.writeString(dept)
        dest.writeInt(id.let { it ?: return@let 0 ; 1 })
        if (id != null) {
            dest.writeInt(id)
        }
        dest.writeString(name)
        dest.writeString(phone)
        dest.writeString(position)
        dest.writeString(remark)
        dest.writeString(salesman)
        dest.writeInt(validEnd.let { it ?: return@let 0 ; 1 })
        if (validEnd != null) {
            dest.writeLong(validEnd)
        }
        dest.writeInt(validStart.let { it ?: return@let 0 ; 1 })
        if (validStart != null) {
            dest.writeLong(validStart)
        }
        dest.writeInt(validStatus.let { it ?: return@let 0 ; 1 })
        if (validStatus != null) {
            // The enum travels by constant name. Renaming a constant makes valueOf throw when it
            // reads a parcel that still holds the old name.
            dest.writeString(validStatus.name)
        }
    }

    class Creator : Parcelable.Creator<WhiteListMemberModel> {
        /**
         * Each nullable field first consumes its flag with readInt and then reads the value only
         * if the flag is not 0, mirroring the write order.
         */
        override fun createFromParcel(parcel: Parcel) = WhiteListMemberModel(
            categoryId = if (parcel.readInt() == 0) null else parcel.readInt(),
            company = parcel.readString(),
            countryCode = parcel.readString(),
            customType = parcel.readString(),
            dept = parcel.readString(),
            id = if (parcel.readInt() == 0) null else parcel.readInt(),
            name = parcel.readString(),
            phone = parcel.readString(),
            position = parcel.readString(),
            remark = parcel.readString(),
            salesman = parcel.readString(),
            validEnd = if (parcel.readInt() == 0) null else parcel.readLong(),
            validStart = if (parcel.readInt() == 0) null else parcel.readLong(),
            validStatus =
            if (parcel.readInt() == 0) null else ValidStatus.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<WhiteListMemberModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WhiteListMemberModel> = Creator()
    }
}
