/*
 * Holds an organization's name, decodable from JSON and passed between components through a
 * hand-written Parcelable. writeToParcel and CREATOR must read and write the same fields in the
 * same order.
 */
package com.callenia.android.gurunetwork.research.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class OrganizationModel(
    val name: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrganizationModel> = object : Parcelable.Creator<OrganizationModel> {
            // Reads back the one string writeToParcel wrote; a null name returns as null.
            override fun createFromParcel(parcel: Parcel): OrganizationModel = OrganizationModel(parcel.readString())

            override fun newArray(size: Int): Array<OrganizationModel?> = arrayOfNulls(size)
        }
    }
}
