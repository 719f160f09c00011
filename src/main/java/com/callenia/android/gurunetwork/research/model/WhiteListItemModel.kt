/*
 * Holds one white-list entry with optional count, id, members and name, serializable by kotlinx
 * and passable through Android parcels. writeToParcel and Creator.createFromParcel must keep the
 * same field order: count, id, members, name, with each nullable value behind a 0/1 presence flag.
 */
package com.callenia.android.gurunetwork.research.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class WhiteListItemModel(
    val count: Int? = null,
    val id: Int? = null,
    val members: List<WhiteListMemberModel?>? = null,
    val name: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A lone 0 marks null, while 1 is followed by the value, so a null count takes one int and
        // a present one takes two.
        if (count == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(count)
        }
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        if (members == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Size precedes the elements so the reader can loop, and each element gets its own
            // flag: [a, null] writes 1, 2, 1, a's fields, 0.
            dest.writeInt(members.size)
            members.forEach {
                if (it == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    it.writeToParcel(dest, flags)
                }
            }
        }
        // Parcel.writeString accepts null itself, so name needs no flag.
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<WhiteListItemModel> {
        override fun createFromParcel(parcel: Parcel): WhiteListItemModel {
            return WhiteListItemModel(
                count = parcel.takeIf { it.readInt() != 0 }?.readInt(),
                id = parcel.takeIf { it.readInt() != 0 }?.readInt(),
                members = parcel.takeIf { it.readInt() != 0 }?.let { source ->
                    val size = source.readInt()
                    // Each element is preceded by a presence flag
                    (0..<size).mapTo(ArrayList<WhiteListMemberModel?>(size)) {
                        // The flag is consumed whether takeIf passes or not, keeping the stream
                        // aligned for the next element.
                        source.takeIf { it.readInt() != 0 }
                            ?.let { WhiteListMemberModel.CREATOR.createFromParcel(source) }
                    }
                },
                name = parcel.readString())
        }

        override fun newArray(size: Int): Array<WhiteListItemModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WhiteListItemModel> = Creator()
    }
}
