package com.callenia.android.gurunetwork.webapi.model

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import kotlinx.serialization.Serializable

@Serializable
class UserInfo: Parcelable {
    var level: Level? = null
    var account: Account? = null
    var message: Message? = null
    var roles: List<String>? = null
    var kyc: KYC? = null
    var membership: Membership? = null

    @Serializable
    data class Vip(
        val expireTimestamp: Long? = null,
        val createTimestamp: Long? = null,
        val renewTimestamp: Long? = null,
    ): Parcelable {
        // The expiry timestamp is in seconds.
        fun isValid(): Boolean {
            // A missing expiry is treated as 0, so a Vip without expireTimestamp is never valid.
            val end = expireTimestamp ?: 0
            // Milliseconds are divided by 1000 so both sides are in seconds. For example,
            // 1_700_000_000_500 ms becomes 1_700_000_000, and the expiry must be strictly greater
            // than that to count as valid.
            val current = System.currentTimeMillis() / 1000
            return end > current
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Each timestamp is written as an int flag (0 for null, 1 for present), followed by
            // the long only when present. The order expire, create, renew must match
            // createFromParcel.
            if (expireTimestamp == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeLong(expireTimestamp)
            }
            if (createTimestamp == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeLong(createTimestamp)
            }
            if (renewTimestamp == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeLong(renewTimestamp)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Vip> = object : Parcelable.Creator<Vip> {
                override fun createFromParcel(parcel: Parcel): Vip {
                    // Reads mirror writeToParcel field for field. Reordering either side shifts
                    // every later value.
                    val expireTimestamp = if (parcel.readInt()==0) null else parcel.readLong()
                    val createTimestamp = if (parcel.readInt()==0) null else parcel.readLong()
                    val renewTimestamp = if (parcel.readInt()==0) null else parcel.readLong()

                    return Vip(expireTimestamp, createTimestamp, renewTimestamp)
                }

                override fun newArray(size: Int) = arrayOfNulls<Vip>(size)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfo> = object : Parcelable.Creator<UserInfo> {
            override fun createFromParcel(parcel: Parcel): UserInfo {
                // Nullable numbers and parcelables are preceded by an int flag, where 0 means
                // null. Strings and string lists encode their own null and take no flag. This
                // sequence must match the writer exactly, or every later field is misread.
                val id = if (parcel.readInt() == 0) null else parcel.readInt()
                val nickName = parcel.readString()
                val headImage = parcel.readString()
                val headUri = parcel.readString()
                val statusMessage = parcel.readString()
                val company = parcel.readString()
                val title = parcel.readString()
                val desc = parcel.readString()
                val sex = parcel.readString()
                val birthday = parcel.readString()
                val location = parcel.readString()
                val extraInfo = parcel.readString()
                // Booleans take two ints: the presence flag, then the value, where any nonzero
                // value means true.
                val verify = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val level = if (parcel.readInt() == 0) null else Level.CREATOR.createFromParcel(parcel)
                val account = if (parcel.readInt() == 0) null else Account.CREATOR.createFromParcel(parcel)
                val message = if (parcel.readInt() == 0) null else Message.CREATOR.createFromParcel(parcel)
                val bannerUrl = parcel.readString()
                val roles = parcel.createStringArrayList()
                val showRoles = if (parcel.readInt() == 0) null else parcel.createTypedArrayList(
                    ShowRole.CREATOR)
                val userCountInfo =
                    if (parcel.readInt() == 0) null else UserCountInfo.CREATOR.createFromParcel(parcel)
                val tags = parcel.createStringArrayList()
                val isCancel = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val isRegist = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val isStar = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val kyc = if (parcel.readInt() == 0) null else KYC.CREATOR.createFromParcel(parcel)
                val vip = if (parcel.readInt() == 0) null else Vip.CREATOR.createFromParcel(parcel)
                val membership = if (parcel.readInt() == 0) null else Membership.CREATOR.createFromParcel(parcel)
                // The enum is stored by its name. valueOf throws IllegalArgumentException if the
                // name matches no ColumnAuthorStatus constant.
                val columnAuthorStatus: ColumnAuthorStatus? =
                    if (parcel.readInt() == 0) null else ColumnAuthorStatus.valueOf(parcel.readString()!!)
                val joinDate = if (parcel.readInt() == 0) null else parcel.readLong()
                val backgroudImage = parcel.readString()
                val fansIncrCount = if (parcel.readInt() == 0) null else parcel.readLong()
                val hasChiefAlliance = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                // As with columnAuthorStatus, an unknown name makes valueOf throw.
                val chiefAllianceRoles: ChiefCircleRoles? =
                    if (parcel.readInt() == 0) null else ChiefCircleRoles.valueOf(parcel.readString()!!)
                val vGuideUrl = parcel.readString()
                val certification = if (parcel.readInt() == 0) null else AdvisoryCertification.CREATOR.createFromParcel(
                    parcel)
                // Elements of these lists are written without a per-element null flag.
                val circleDetailList = if (parcel.readInt() == 0) null else {
                    // The size read here must be non-negative, or the ArrayList constructor throws
                    // IllegalArgumentException.
                    val size = parcel.readInt()
                    val list = ArrayList<WealthCircleDetailModel>(size)
                    for (i in 0 until size) {
                        list.add(WealthCircleDetailModel.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
                val styleTags = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<StyleTag>(size)
                    for (i in 0 until size) {
                        list.add(StyleTag.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
                val isInsurer = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                return UserInfo(
                    id, nickName, headImage, headUri, statusMessage, company, title, desc, sex, birthday,
                    location, extraInfo, verify, level, account, message, bannerUrl, roles, showRoles,
                    userCountInfo, tags, isCancel, isRegist, isStar, kyc, vip, membership, columnAuthorStatus,
                    joinDate, backgroudImage, fansIncrCount, hasChiefAlliance, chiefAllianceRoles, vGuideUrl,
                    certification, circleDetailList, styleTags, isInsurer
                )
            }

            // Returns an array of the requested length with every slot null.
            override fun newArray(size: Int) = arrayOfNulls<UserInfo>(size)
        }
    }
}
