/*
 * Holds one roadshow's summary fields, which kotlinx.serialization can decode and Android
 * components can pass around as a Parcelable. writeToParcel flattens the fields into a Parcel in a
 * fixed order, and CREATOR.createFromParcel reads them back in that same order, so the two must
 * change together. Nullable non-string values are preceded by an int presence flag, enums travel
 * as their constant names, and the nested organization and user models write themselves inline.
 */
package com.callenia.android.gurunetwork.research.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class RoadshowBaseModel(
    val id: Int? = null,
    val title: String? = null,
    val titleDisp: String? = null,
    val coverUrl: String? = null,
    val liveStatus: RoadshowState? = null,
    val communicationForm: RoadshowForm? = null,
    val createTime: Long? = null,
    val startTime: Long? = null,
    val form: DiscoveryType? = null,
    val organization: OrganizationModel? = null,
    val user: UserDetailInfo? = null
) : Parcelable {
    // Prefers the display title, falling back to the plain title.
    val titleForDisplay: String?
        get() = titleDisp ?: title

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable non-string field writes a 1 flag and then its value, or a lone 0 flag when
     * null; for example id = 5 writes 1 then 5, while a null id writes only 0. Strings get no flag
     * because writeString records null itself.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(title)
        dest.writeString(titleDisp)
        dest.writeString(coverUrl)
        if (liveStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Enums are stored by name, so renaming a constant makes valueOf throw when an older
            // parcel is read.
            dest.writeString(liveStatus.name)
        }
        if (communicationForm == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(communicationForm.name)
        }
        if (createTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(createTime)
        }
        if (startTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(startTime)
        }
        if (form == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(form.name)
        }
        if (organization == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested model's data sits inline between the surrounding fields, so its own write
            // and read must stay symmetric.
            organization.writeToParcel(dest, flags)
        }
        if (user == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            user.writeToParcel(dest, flags)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field that Android's Parcelable lookup expects.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RoadshowBaseModel> =
            object : Parcelable.Creator<RoadshowBaseModel> {
                // Kotlin evaluates these arguments in the order they are written, which matches
                // the write order field for field; never split or reorder a flag read and its
                // value read.
                override fun createFromParcel(parcel: Parcel) = RoadshowBaseModel(
                    id = if (parcel.readInt() == 0) null else parcel.readInt(),
                    title = parcel.readString(),
                    titleDisp = parcel.readString(),
                    coverUrl = parcel.readString(),
                    liveStatus = if (parcel.readInt() == 0) null else RoadshowState.valueOf(parcel.readString()!!),
                    communicationForm = if (parcel.readInt() == 0) null else RoadshowForm.valueOf(parcel.readString()!!),
                    createTime = if (parcel.readInt() == 0) null else parcel.readLong(),
                    startTime = if (parcel.readInt() == 0) null else parcel.readLong(),
                    form = if (parcel.readInt() == 0) null else DiscoveryType.valueOf(parcel.readString()!!),
                    organization = if (parcel.readInt() == 0) null else OrganizationModel.CREATOR.createFromParcel(parcel),
                    user = if (parcel.readInt() == 0) null else UserDetailInfo.CREATOR.createFromParcel(parcel)
                )

                override fun newArray(size: Int): Array<RoadshowBaseModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
