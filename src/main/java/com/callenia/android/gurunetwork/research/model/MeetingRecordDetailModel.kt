/*
 * Holds the details of one meeting recording: share settings, the current user's access status,
 * the owning user and a list of subtitle entries. It is marked for kotlinx serialization and also
 * implements Android Parcelable by hand. writeToParcel and Creator.createFromParcel must walk the
 * fields in the same order: each nullable non-string value gets an int presence marker before its
 * payload, while strings rely on writeString's own null handling. Nested UserDetailInfo and
 * SubtitleItemModel values are written inline through their own writeToParcel and read back
 * through their CREATOR, so the outer layout depends on theirs. Equality and hashing use a chosen
 * subset of the fields.
 */
package com.callenia.android.gurunetwork.research.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class MeetingRecordDetailModel(
    val userId: Int? = null,
    val recordId: Int? = null,
    val conferenceId : Int? = null,
    val title: String? = null,
    val summary: String? = null,
    val coverUrl: String? = null,
    val offsetTime: Long? = null,
    val recordTime: Long? = null,
    val recordStartTime: Long? = null,
    val recordEndTime: Long? = null,
    val isShare: Boolean? = null,
    val permissionType: MeetingPermissionType? = null,
    val password: String? = null,
    val currentUserStatus: ResultStatus? = null,
    val user: UserDetailInfo? = null,
    val recordUrl: String? = null,
    val subtitles: List<SubtitleItemModel?>? = null,
) : Parcelable {

    /**
     * Writes the fields in declaration order, and createFromParcel reads them back one for one.
     * Adding, removing or reordering a field here without the same change there shifts every later
     * read. For example, userId = 5 is written as the ints 1 then 5, and a null userId as a single
     * 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (userId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(userId)
        }

        if (recordId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(recordId)
        }

        if (conferenceId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(conferenceId)
        }
        // Strings need no marker because writeString accepts null and readString returns it, so
        // title, summary and coverUrl take one slot each.
        dest.writeString(title)
        dest.writeString(summary)
        dest.writeString(coverUrl)

        // Long fields use an int marker followed by a long, so offsetTime = 1000 becomes 1 then
        // 1000L.
        if (offsetTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(offsetTime)
        }

        if (recordTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(recordTime)
        }

        if (recordStartTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(recordStartTime)
        }

        if (recordEndTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(recordEndTime)
        }

        // isShare has three states: null writes 0, true writes 1 then 1, and false writes 1 then
        // 0. The reader turns the second int into a Boolean with != 0.
        if (isShare == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isShare) 1 else 0)
        }

        if (permissionType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The enum is stored by constant name, and the reader resolves it with valueOf, which
            // throws IllegalArgumentException for a name that matches no constant.
            dest.writeString(permissionType?.name)
        }
        dest.writeString(password)

        if (currentUserStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(currentUserStatus?.name)
        }

        if (user == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested user's fields follow inline with no length prefix, so the reader must
            // consume exactly what UserDetailInfo's writer produced before it reads recordUrl.
            user.writeToParcel(dest, flags)
        }

        dest.writeString(recordUrl)

        if (subtitles == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size comes before the elements so the reader knows how many times to loop, and
            // each element then carries its own presence marker. A list [item, null] becomes 1, 2,
            // 1, the item's fields, 0.
            dest.writeInt(subtitles.size)
            subtitles.forEach {
                if (it==null){
                    dest.writeInt(0)
                }else{
                    dest.writeInt(1)
                    it.writeToParcel(dest,flags)
                }
            }
        }
    }

    /**
     * Returns 0, meaning the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MeetingRecordDetailModel> = Creator()
    }

    class Creator : Parcelable.Creator<MeetingRecordDetailModel> {

        override fun createFromParcel(parcel: Parcel): MeetingRecordDetailModel {
            // Each nullable value is preceded by a presence marker (0 = null)
            return MeetingRecordDetailModel(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // The !! relies on the writer always following a 1 marker with a non-null
                    // name.
                    MeetingPermissionType.valueOf(parcel.readString()!!)
                },
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    MeetingRecordDetailModel.ResultStatus.valueOf(parcel.readString()!!)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    UserDetailInfo.CREATOR.createFromParcel(parcel)
                },
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    // The list is pre-sized to the count that was read, and elements are appended
                    // in written order, so null entries keep their positions.
                    val list = ArrayList<SubtitleItemModel?>(size)
                    repeat(size) {
                        list.add(
                            if (parcel.readInt() == 0) {
                                null
                            } else {
                                SubtitleItemModel.CREATOR.createFromParcel(parcel)
                            }
                        )
                    }
                    list
                },
            )
        }

        /**
         * Returns an array of nulls of the requested size for the caller to fill.
         */
        override fun newArray(size: Int): Array<MeetingRecordDetailModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A single subtitle entry, parcelled with the same marker scheme as the outer model;
     * translateText is its only var.
     */
    @Serializable data class SubtitleItemModel(
        val user: UserDetailInfo? = null,
        val id: String? = null,
        var translateText: String? = null,
        val isFinal: Boolean? = null,
        val startTime: Long? = null,
        val endTime: Long? = null,
    ) : Parcelable {

        /**
         * Compares all six properties, including the mutable translateText, so changing
         * translateText on an instance changes its equality and its hashCode.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SubtitleItemModel) return false
            if (user != other.user) return false
            if (id != other.id) return false
            if (translateText != other.translateText) return false
            if (isFinal != other.isFinal) return false
            if (startTime != other.startTime) return false
            if (endTime != other.endTime) return false
            return true
        }

        /**
         * Combines the same six properties as equals using the multiplier 31, and a null property
         * adds 0, so an entry with every property null hashes to 0.
         */
        override fun hashCode(): Int {
            var result = user?.hashCode() ?: 0
            result = 31 * result + (id?.hashCode() ?: 0)
            result = 31 * result + (translateText?.hashCode() ?: 0)
            result = 31 * result + (isFinal?.hashCode() ?: 0)
            result = 31 * result + (startTime?.hashCode() ?: 0)
            result = 31 * result + (endTime?.hashCode() ?: 0)
            return result
        }

        /**
         * The layout is the user marker and payload, then id and translateText, then a marker and
         * payload each for isFinal, startTime and endTime. The Creator below reads in this exact
         * order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (user == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                user.writeToParcel(dest,flags)
            }

            dest.writeString(id)
            dest.writeString(translateText)

            if (isFinal == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (isFinal) 1 else 0) // True is 1, false is 0.
            }

            if (startTime == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(startTime)
            }

            if (endTime == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(endTime)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SubtitleItemModel> = Creator()
        }

        class Creator : Parcelable.Creator<SubtitleItemModel> {
            override fun createFromParcel(parcel: Parcel): SubtitleItemModel {
                return SubtitleItemModel(
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        UserDetailInfo.CREATOR.createFromParcel(parcel)
                    },
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<SubtitleItemModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The SerializedName values equal the constant names, so Gson maps the same JSON strings that
     * kotlinx serialization uses by default. The parcel stores name, which these annotations do
     * not affect.
     */
    @Serializable enum class ResultStatus {
        @SerializedName("APPROVED")
        APPROVED,

        @SerializedName("UNVERIFIED")
        UNVERIFIED,

        @SerializedName("VERIFICATION_PENDING")
        VERIFICATION_PENDING,

        @SerializedName("PASSWORD_ERROR")
        PASSWORD_ERROR,

        @SerializedName("UNPARTICIPATING_USERS")
        UNPARTICIPATING_USERS,

        @SerializedName("AUDIT_PENDING")
        AUDIT_PENDING,

        @SerializedName("AUDIT_REJECTED")
        AUDIT_REJECTED,

        @SerializedName("NO_PERMISSION")
        NO_PERMISSION
    }

    /**
     * Equality checks only userId, recordId, isShare, permissionType, password, currentUserStatus,
     * user and subtitles. Two instances that differ only in title, summary, conferenceId, times or
     * URLs compare equal. The javaClass check rejects null and other types.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MeetingRecordDetailModel

        if (userId != other.userId) return false
        if (recordId != other.recordId) return false
        if (isShare != other.isShare) return false
        if (permissionType != other.permissionType) return false
        if (password != other.password) return false
        if (currentUserStatus != other.currentUserStatus) return false
        if (user != other.user) return false
        if (subtitles != other.subtitles) return false

        return true
    }

    /**
     * Hashes exactly the fields that equals compares, so equal instances get equal hashes. Int
     * fields add their value directly: userId 2 starts the result at 2, and recordId 3 makes it 31
     * * 2 + 3 = 65 before the remaining terms.
     */
    override fun hashCode(): Int {
        var result = userId ?: 0
        result = 31 * result + (recordId ?: 0)
        result = 31 * result + (isShare?.hashCode() ?: 0)
        result = 31 * result + (permissionType?.hashCode() ?: 0)
        result = 31 * result + (password?.hashCode() ?: 0)
        result = 31 * result + (currentUserStatus?.hashCode() ?: 0)
        result = 31 * result + (user?.hashCode() ?: 0)
        result = 31 * result + (subtitles?.hashCode() ?: 0)
        return result
    }
}
