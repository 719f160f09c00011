/*
 * Holds one product entry that kotlinx.serialization can decode and that Android can pass in a
 * Parcel. writeToParcel writes the fields in a fixed order, putting a 0 or 1 flag before each
 * nullable Int or enum. Creator.createFromParcel reads them back in that same order, so the two
 * must always change together.
 */
package com.callenia.android.gurunetwork.webapi.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class WealthCircleProduct(
    val id: Int? = null,
    val name: String? = null,
    val type: Type? = null,
    val typeDesc: String? = null,
    val purchaseInfo: PurchaseInfo? = null,
    val priority: Int? = null,
    val buyGuide: String? = null
) : Parcelable {

    @Serializable
    enum class Type {
        FINANCIAL_CIRCLE,
        GROUP,
        COURSE,
        LIVE_COLUMN,
        CHAT_ROOM
    }

    override fun describeContents(): Int = 0

    /**
     * The order here must match createFromParcel. For example, id = 5 writes 1 then 5, while a
     * null id writes only 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(name)
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The type is stored by name, and the reader's enumValueOf throws if the name is not a
            // Type constant.
            dest.writeString(type.name)
        }
        dest.writeString(typeDesc)
        dest.writeSerializable(purchaseInfo)
        if (priority == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(priority)
        }
        dest.writeString(buyGuide)
    }

    class Creator : Parcelable.Creator<WealthCircleProduct> {
        override fun createFromParcel(parcel: Parcel): WealthCircleProduct {
            return WealthCircleProduct(
                id = if (parcel.readInt() == 0) null else parcel.readInt(),
                name = parcel.readString(),
                type = if (parcel.readInt() == 0) null
                else enumValueOf<Type>(parcel.readString() as kotlin.String),
                typeDesc = parcel.readString(),
                purchaseInfo = parcel.readSerializable() as PurchaseInfo?,
                priority = if (parcel.readInt() == 0) null else parcel.readInt(),
                buyGuide = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<WealthCircleProduct?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WealthCircleProduct> = Creator()
    }
}
