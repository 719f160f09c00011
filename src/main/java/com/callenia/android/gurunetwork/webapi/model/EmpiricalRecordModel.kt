/*
 * Carries one record of daily reward totals and its task list, serializable with
 * kotlinx.serialization and passable between Android components as a hand-written Parcelable.
 * writeToParcel flattens the fields into the Parcel in a fixed order, and CREATOR.createFromParcel
 * reads them back in that same order to rebuild the object. Task entries are written and read by
 * EmpiricalTaskList's own parcel methods, so both classes must agree on their layout.
 */
package com.callenia.android.gurunetwork.webapi.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class EmpiricalRecordModel(
    val createTimestamp: String? = null,
    val todayTotalReward: Int? = null,
    val todayTotalVipDays: Int? = null,
    val todayTotalRudderActivityCash: Int? = null,
    val taskList: List<EmpiricalTaskList>? = null
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(createTimestamp)
        // Each nullable Int is written as a presence flag: null writes only 0, while a value
        // writes 1 and then the value, so todayTotalReward = 5 becomes 1, 5.
        if (todayTotalReward == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(todayTotalReward)
        }
        if (todayTotalVipDays == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(todayTotalVipDays)
        }
        if (todayTotalRudderActivityCash == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(todayTotalRudderActivityCash)
        }
        if (taskList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count goes before the elements so the reader knows how many task entries to read
            // back.
            dest.writeInt(taskList.size)
            taskList.forEach { it.writeToParcel(dest, flags) }
        }

    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EmpiricalRecordModel> {
            override fun createFromParcel(parcel: Parcel): EmpiricalRecordModel {
                // Arguments are read in exactly the order writeToParcel wrote them, and reordering
                // either side shifts every later read onto the wrong value.
                return EmpiricalRecordModel(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        // Presized to the written count, so filling it needs no resizing.
                        val list = ArrayList<EmpiricalTaskList>(size)
                        for (i in 0 until size) {
                            list.add(EmpiricalTaskList.CREATOR.createFromParcel(parcel))
                        }
                        list
                    }
                )
                }

            override fun newArray(size: Int): Array<EmpiricalRecordModel?> {
                return arrayOfNulls(size)
            }

        }
    }
}
