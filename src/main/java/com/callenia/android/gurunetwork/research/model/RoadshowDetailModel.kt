/*
 * Holds the details of one roadshow and turns them into and out of an Android Parcel, alongside
 * kotlinx serialization. Each nullable non-string field is written as an int presence flag (0 for
 * null, 1 for present), followed by the value only when present. Strings go straight through
 * writeString/readString, which carry null themselves. Enums travel by name, and nested models
 * delegate to their own writeToParcel and CREATOR. The Creator must read fields in exactly the
 * order writeToParcel writes them, and toAssistantInvitationMode copies a subset of the fields
 * into an AssistantInvitationModel.
 */
package com.callenia.android.gurunetwork.research.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class RoadshowDetailModel(
    val id: Int? = null,
    val form: DiscoveryType? = null,
    val communicationForm: RoadshowForm? = null,
    val liveStatus: RoadshowState? = null,
    val title: String? = null, // 路演标题
    val identity: ResearchUserInfo.Identity? = null, // 身份角色
    val userId: Int? = null,
    val summary: String? = null, // 简介
    val organization: OrganizationModel? = null,
    val user: UserDetailInfo? = null, // 创建者
    val follow: Boolean? = null,
    var collected: Boolean? = null,
    val coverUrl: String? = null,
    val authLevel: String? = null,
    val fileName: String? = null, // 文稿名
    val filePath: String? = null, // 文稿路径
    val filePicList: List<FileItemModel?>? = null,
    val speakerInfos: List<SpeakInfo>? = null,
    val startTime: Long? = null,
    val endTime: Long? = null,
    val playUrl: String? = null,
    val hlsPullUrl: String? = null,
    val invitationCode: String? = null,
    val qrCode: String? = null,
    val inWhitelist: Boolean? = null,
    val vmrId: String? = null,
    val liveGroup: String? = null,
    val researchTarget: OrganizationModel? = null
): Parcelable {

    /**
     * One speaker entry, written as three strings in the order name, position, customPosition. No
     * presence flags are needed because writeString and readString carry null directly.
     */
    @Serializable
    data class SpeakInfo(
        val name: String? = null,
        override val position: String? = null,
        override val customPosition: String? = null
    ): Parcelable, Position {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
            dest.writeString(position)
            dest.writeString(customPosition)
        }

        class Creator : Parcelable.Creator<SpeakInfo> {
            override fun createFromParcel(parcel: Parcel): SpeakInfo {
                // Named arguments are evaluated in the order they appear, so these three reads
                // consume the parcel in the same order writeToParcel wrote it.
                return SpeakInfo(
                    name = parcel.readString(),
                    position = parcel.readString(),
                    customPosition = parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<SpeakInfo?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SpeakInfo> = Creator()
        }
    }

    /**
     * One file picture entry. It uses the same flag-then-value layout as the outer model for its
     * nullable numbers, while picUrl goes through writeString directly.
     */
    @Serializable
    data class FileItemModel(
        val id: Int? = null,
        val conferenceId: Int? = null,
        val picUrl: String? = null,
        val createTime: Long? = null
    ): Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // For example, id = 5 writes the ints 1 then 5, while a null id writes only 0, so the
            // reader sees the 0 and skips reading a value.
            if (id == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(id)
            }
            if (conferenceId == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(conferenceId)
            }
            dest.writeString(picUrl)
            // The flag is an int but the value that follows is a long, so the reader must call
            // readLong here, not readInt.
            if (createTime == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeLong(createTime)
            }
        }

        class Creator : Parcelable.Creator<FileItemModel> {
            override fun createFromParcel(parcel: Parcel): FileItemModel {
                // Each field reads its flag first and then the value only when the flag is
                // non-zero, mirroring writeToParcel step by step.
                return FileItemModel(
                    id = if (parcel.readInt() == 0) null else parcel.readInt(),
                    conferenceId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    picUrl = parcel.readString(),
                    createTime = if (parcel.readInt() == 0) null else parcel.readLong(),
                )
            }

            override fun newArray(size: Int): Array<FileItemModel?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FileItemModel> = Creator()
        }
    }

    /**
     * The arguments are positional, so their order must follow AssistantInvitationModel's
     * constructor parameters. The seventh argument is passed as null, and researchTarget is
     * reduced to its name, which gives null when researchTarget is null.
     */
    fun toAssistantInvitationMode(): AssistantInvitationModel {
        return AssistantInvitationModel(
            id,
            title,
            coverUrl,
            liveStatus,
            form,
            communicationForm,
            null,
            startTime,
            endTime,
            summary,
            invitationCode,
            speakerInfos,
            organization,
            user,
            qrCode,
            researchTarget?.name,
        )
    }


    class Creator : Parcelable.Creator<RoadshowDetailModel> {
        override fun createFromParcel(parcel: Parcel): RoadshowDetailModel {
            // Kotlin evaluates named arguments in the order they are written, and that order is
            // what keeps each read aligned with writeToParcel. Moving a line here without moving
            // its write would shift every later read.
            return RoadshowDetailModel(
                id = if (parcel.readInt() == 0) null else parcel.readInt(),
                form = if (parcel.readInt() == 0) null else DiscoveryType.valueOf(parcel.readString()!!),
                communicationForm = if (parcel.readInt() == 0) null else RoadshowForm.valueOf(parcel.readString()!!),
                liveStatus = if (parcel.readInt() == 0) null else RoadshowState.valueOf(parcel.readString()!!),
                title = parcel.readString(),
                identity = if (parcel.readInt() == 0) null else ResearchUserInfo.Identity.valueOf(parcel.readString()!!),
                userId = if (parcel.readInt() == 0) null else parcel.readInt(),
                summary = parcel.readString(),
                organization = if (parcel.readInt() == 0) null else OrganizationModel.CREATOR.createFromParcel(parcel),
                user = if (parcel.readInt() == 0) null else UserDetailInfo.CREATOR.createFromParcel(parcel),
                follow = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                collected = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                coverUrl = parcel.readString(),
                authLevel = parcel.readString(),
                fileName = parcel.readString(),
                filePath = parcel.readString(),
                filePicList = if (parcel.readInt() == 0) null else ArrayList<FileItemModel?>().apply {
                    // A list is written as a presence flag, then its size, then each element with
                    // its own flag, because filePicList may hold null items. For example, [a,
                    // null] is written as 1, 2, 1, a's fields, 0.
                    repeat(parcel.readInt()) {
                        add(if (parcel.readInt() == 0) null else FileItemModel.CREATOR.createFromParcel(parcel))
                    }
                },
                speakerInfos = if (parcel.readInt() == 0) null else ArrayList<SpeakInfo>().apply {
                    // Speaker elements are non-null, so each one follows the count directly with
                    // no per-element flag.
                    repeat(parcel.readInt()) {
                        add(SpeakInfo.CREATOR.createFromParcel(parcel))
                    }
                },
                startTime = if (parcel.readInt() == 0) null else parcel.readLong(),
                endTime = if (parcel.readInt() == 0) null else parcel.readLong(),
                playUrl = parcel.readString(),
                hlsPullUrl = parcel.readString(),
                invitationCode = parcel.readString(),
                qrCode = parcel.readString(),
                inWhitelist = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                vmrId = parcel.readString(),
                liveGroup = parcel.readString(),
                researchTarget = if (parcel.readInt() == 0) null else OrganizationModel.CREATOR.createFromParcel(parcel),
                )
        }

        override fun newArray(size: Int): Array<RoadshowDetailModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoadshowDetailModel> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of writes here is the wire format. Every change must be matched by the same change
     * at the same position in Creator.createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        if (form == null) dest.writeInt(0) else {
            dest.writeInt(1)
            // The enum is stored by its constant name rather than its ordinal, and it is rebuilt
            // with valueOf when read.
            dest.writeString(form.name)
        }
        if (communicationForm == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeString(communicationForm.name)
        }
        if (liveStatus == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeString(liveStatus.name)
        }
        dest.writeString(title)
        if (identity == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeString(identity.name)
        }
        if (userId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(userId)
        }
        dest.writeString(summary)
        if (organization == null) dest.writeInt(0) else {
            dest.writeInt(1)
            // Nested models write their own fields inline after the flag, and the Creator reads
            // them back through OrganizationModel.CREATOR and UserDetailInfo.CREATOR.
            organization.writeToParcel(dest, flags)
        }
        if (user == null) dest.writeInt(0) else {
            dest.writeInt(1)
            user.writeToParcel(dest, flags)
        }
        if (follow == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (follow) 1 else 0)
        }
        if (collected == null) dest.writeInt(0) else {
            dest.writeInt(1)
            // collected is a var property, so Kotlin cannot smart-cast it after the null check.
            // The !! is needed to read it as Boolean.
            dest.writeInt(if (collected!!) 1 else 0)
        }
        dest.writeString(coverUrl)
        dest.writeString(authLevel)
        dest.writeString(fileName)
        dest.writeString(filePath)
        if (filePicList == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(filePicList.size)
            filePicList.forEach {
                // Null items take a single 0 here, so the list size still counts them, matching
                // the per-element flag read in the Creator.
                if (it == null) dest.writeInt(0) else {
                    dest.writeInt(1)
                    it.writeToParcel(dest, flags)
                }
            }
        }
        if (speakerInfos == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(speakerInfos.size)
            speakerInfos.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (startTime == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(startTime)
        }
        if (endTime == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(endTime)
        }
        dest.writeString(playUrl)
        dest.writeString(hlsPullUrl)
        dest.writeString(invitationCode)
        dest.writeString(qrCode)
        if (inWhitelist == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (inWhitelist) 1 else 0)
        }
        dest.writeString(vmrId)
        dest.writeString(liveGroup)
        // researchTarget is the last field written, so it must also be the last field the Creator
        // reads.
        if (researchTarget == null) dest.writeInt(0) else {
            dest.writeInt(1)
            researchTarget.writeToParcel(dest, flags)
        }
    }
}
