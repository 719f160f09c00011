/*
 * Implements Parcelable by hand for a class with no state: writing adds nothing to the parcel, and
 * reading builds a new empty instance.
 */
package com.callenia.android.gurunetwork.webapi.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class EmpiricalTaskList() : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmpiricalTaskList> = object : Parcelable.Creator<EmpiricalTaskList> {
            override fun createFromParcel(parcel: Parcel): EmpiricalTaskList = EmpiricalTaskList()

            override fun newArray(size: Int): Array<EmpiricalTaskList?> = arrayOfNulls(size)
        }
    }
}
