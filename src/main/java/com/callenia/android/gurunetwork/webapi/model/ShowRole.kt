/*
 * Holds three optional strings that kotlinx.serialization can encode and Android can pass in a
 * Parcel; writeToParcel and Creator must agree on field order.
 */
package com.callenia.android.gurunetwork.webapi.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ShowRole constructor(
    val description: String? = null,
    val icon: String? = null,
    val credentials: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(icon)
        parcel.writeString(credentials)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ShowRole> {
        override fun createFromParcel(parcel: Parcel): ShowRole {
            // Reads in the order writeToParcel wrote (description, icon, credentials); reordering
            // either side would shift values between fields.
            return ShowRole(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ShowRole?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ShowRole> = Creator()
    }
}
