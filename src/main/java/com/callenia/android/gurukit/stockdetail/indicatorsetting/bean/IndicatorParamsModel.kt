/*
 * Describes one adjustable indicator parameter, with its value, min and max fields and optional
 * switch state, and writes it to an Android Parcel so it can pass between components.
 */
package com.callenia.android.gurukit.stockdetail.indicatorsetting.bean

import android.os.Parcel
import android.os.Parcelable

data class IndicatorParamsModel(
    val labelText:String?,
    var param:Int,
    val min:Int,
    val max:Int,
    val hasSwitchButton:Boolean? = null,
    var isEnabled:Boolean? = null
): Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, so reordering either side
     * corrupts every field after the change.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() == 1,
        parcel.readInt() == 1
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(labelText)
        dest.writeInt(param)
        dest.writeInt(min)
        dest.writeInt(max)
        // Null and false both write 0, so a null flag comes back as false after a round trip.
        dest.writeInt(if (hasSwitchButton == true)1 else 0 )
        dest.writeInt(if (isEnabled== true)1 else 0 )

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IndicatorParamsModel> {
        override fun createFromParcel(parcel: Parcel): IndicatorParamsModel {
            return IndicatorParamsModel(parcel)
        }

        override fun newArray(size: Int): Array<IndicatorParamsModel?> {
            return arrayOfNulls(size)
        }
    }

}
