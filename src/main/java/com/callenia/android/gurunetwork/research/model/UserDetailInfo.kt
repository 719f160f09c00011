/*
 * A serializable, parcelable class with no fields. writeToParcel writes nothing, and CREATOR
 * builds a fresh instance without reading, so writer and reader stay in step.
 */
package com.callenia.android.gurunetwork.research.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class UserDetailInfo() : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserDetailInfo> = object : Parcelable.Creator<UserDetailInfo> {
            override fun createFromParcel(parcel: Parcel): UserDetailInfo = UserDetailInfo()

            override fun newArray(size: Int): Array<UserDetailInfo?> = arrayOfNulls(size)
        }
    }
}
