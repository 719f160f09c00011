/*
 * UserInfo is a user profile model that is decoded with kotlinx.serialization and passed between
 * Android components as a Parcelable. Most nested types get generated parceling from @Parcelize.
 * Membership and Vip instead implement Parcelable by hand: each nullable field is written as an
 * int presence flag followed by the value, and their creators must read the fields back in exactly
 * the same order. Two computed properties on UserInfo derive display values: one picks the brief
 * to show and the other drops an SVIP that has expired.
 */
package com.callenia.android.gurunetwork.webapi.model

import android.os.Parcel
import android.os.Parcelable
import com.callenia.android.baseextensions.serialzation.EnumUnknownCaseSerializer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and has a default, so a decoded payload may omit any of these keys
 * and the property stays null.
 */
@Parcelize
@Serializable
data class UserInfo(
  var id: Int? = null,
  var nick: String? = null,
  var avatar: String? = null,
  var brief: String? = null,

  var sex: String? = null,
  var birth: String? = null,
  var inviteCode: String? = null,

  var country: String? = null,
  var state: String? = null,
  var city: String? = null,

  var email: String? = null,
  var phone: String? = null,
  var needBindPhone: Boolean? = null,

  var level: Level? = null,
  var account: Account? = null,
  var message: Message? = null,
  var route: String? = null,
  var roles: List<String>? = null,
  var showRoles: List<ShowRole>? = null,
  var userCount: UserCountInfo? = null,
  var binds: List<String>? = null,
  var agreeUserAgreement: Boolean? = null,
  var canUploadVideo: Boolean? = null,
  var isFollow: Boolean? = null,

  var kyc: KYC? = null,
  var svip: Vip? = null,
  var membership: Membership? = null,
  val columnAuthorStatus: ColumnAuthorStatus? = null,

  val createDate: Long? = null,
  val regionName: String? = null,
  val uid: Long? = null,

  val momentPublishable: Boolean? = null,
  val authorRole: ChiefCircleRoles? = null,
  val practiceNumber: String? = null,
  val advisoryCertification: AdvisoryCertification? = null,
  val financialCircles: List<WealthCircleDetailModel>? = null,
  val styleTags: List<StyleTag>? = null,
  val isHotPictureAuthor: Boolean? = null
) : Parcelable {
    // Credentials of the first shown role, falling back to the brief
    val displayBrief: String?
        get() {
            // An absent showRoles list, an empty list or null credentials on the first role all
            // fall through to brief.
            return showRoles?.firstOrNull()?.credentials ?: brief
        }

    // The SVIP only while it is still valid
    val currentSVIP: Vip?
        get() {
            // The value is copied to a local because svip is a var and cannot be smart-cast. This
            // also means the check and the return see the same object.
            val svip = this.svip
            // For example, a Vip whose expireTimestamp is already in the past gives null here,
            // just as a missing svip does.
            return if (svip == null || !svip.isValid()) null else svip
        }

    @Parcelize
    @Serializable
    data class Account(
        var beanDiff: Int,
        var diffToday: Int,
        var beanTotal: Int
    ) : Parcelable {
        var accountReceived: Boolean = false
    }

    @Parcelize
    @Serializable
    data class Level(
        var level: Int,
        var divisionLevel: Int,
        var nextLevel: Int,
        var levelExp: Int,
        var expNeed: Int
    ) : Parcelable

    /**
     * article and viewer have no defaults, so decoding requires those keys, while follower and
     * followee may be absent.
     */
    @Parcelize
    @Serializable
    data class UserCountInfo(
        var follower: Int? = null,
        var followee: Int? = null,
        var article: Int,
        var viewer: Int
    ) : Parcelable

    @Parcelize
    @Serializable
    data class Message(
        var like: Long,
        var unread: Long,
        var read: Long,
        var follower: Long
    ) : Parcelable

    @Parcelize
    @Serializable
    data class KYC(
        val idNo: String,
        val idImage: String,
        val name: String,
        val authenticateType: Int?,
    ) : Parcelable

    /**
     * The JSON values are the lowercase strings "none", "applied" and "accepted".
     */
    @Serializable
    enum class ColumnAuthorStatus {
        @SerialName("none") NONE,
        @SerialName("applied") APPLIED,
        @SerialName("accepted") ACCEPTED,
    }

    @Parcelize
    @Serializable
    data class AdvisoryCertification(
        val status: Status?
    ) : Parcelable {
        @Parcelize
        @Serializable
        enum class Status : Parcelable {
            @SerialName("NO_APPLY") NO_APPLY,
            @SerialName("APPLY") APPLY,
            @SerialName("PASSED") PASSED,
            @SerialName("FAILED") FAILED,
        }
    }

    @Parcelize
    @Serializable
    data class StyleTag(
        val id: Int?,
        val name: String?
    ) : Parcelable

    @Serializable
    data class Membership(
        val icon: String? = null,
        val expireTimestamp: Long? = null,
        val createTimestamp: Long? = null,
        val renewTimestamp: Long? = null,
        val type: Type? = null,
        val vipName: String? = null,
    ) : Parcelable {
        // expireTimestamp is in epoch seconds; a missing value counts as expired
        fun isValid() = (expireTimestamp ?: 0L) > (System.currentTimeMillis() / 1000)

        /**
         * Decoding goes through TypeEnumSerializer, which is built from all Type values together
         * with UNKNOWN.
         */
        @Serializable(with = TypeEnumSerializer::class)
        enum class Type : Parcelable {
            BLACK_GOLD, SVIP, BLACK_GOLD_PROFESSION, BLACK_GOLD_FLAGSHIP, UNKNOWN;

            override fun describeContents(): Int = 0

            // Writing the constant's name ties the parcel to the enum names, because Creator
            // rebuilds the value with valueOf.
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(name)
            }

            class Creator : Parcelable.Creator<Type> {
                override fun createFromParcel(parcel: Parcel): Type {
                    // A null string or a name that matches no constant throws here rather than
                    // producing a value.
                    return Type.valueOf(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Type?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Type> = Creator()
            }
        }

        object TypeEnumSerializer :
            EnumUnknownCaseSerializer<Type>(enumValues(), Type.UNKNOWN)

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(icon)
            // Each nullable Long is preceded by a flag, 0 for null and 1 for present, so the
            // reader knows whether a long follows.
            if (expireTimestamp == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(expireTimestamp)
            }
            if (createTimestamp == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(createTimestamp)
            }
            if (renewTimestamp == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(renewTimestamp)
            }
            if (type == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // The Type's name string is written inline right after its flag, and Type.CREATOR
                // reads it back from the same position.
                type.writeToParcel(dest, flags)
            }
            dest.writeString(vipName)
        }

        class Creator : Parcelable.Creator<Membership> {
            override fun createFromParcel(parcel: Parcel): Membership {
                // Reads must mirror writeToParcel: icon, then three flagged longs, then the
                // flagged type, then vipName. For example, a parcel with the data 0, 1, 42, …
                // gives expireTimestamp = null and createTimestamp = 42.
                return Membership(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else Type.CREATOR.createFromParcel(parcel),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Membership?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Membership> = Creator()
        }
    }

    @Serializable
    data class Vip(
        val expireTimestamp: Long? = null,
        val createTimestamp: Long? = null,
        val renewTimestamp: Long? = null,
    ): Parcelable {
        // The expiry timestamp is in seconds.
        fun isValid(): Boolean {
            // A missing expiry becomes 0, which is never greater than the current time, so it
            // counts as expired.
            val end = expireTimestamp ?: 0
            // Milliseconds are divided by 1000 to match the seconds unit of expireTimestamp. For
            // example, 1_700_000_000_500 ms becomes 1_700_000_000 s, so an expiry of 1_700_000_100
            // is still valid.
            val current = System.currentTimeMillis() / 1000
            return end > current
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Unlike Membership, Vip writes only the three flagged timestamps, with no strings.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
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
                    // Each flag is read before its long, in the same order as writeToParcel, so
                    // every read stays aligned with the data.
                    val expireTimestamp = if (parcel.readInt()==0) null else parcel.readLong()
                    val createTimestamp = if (parcel.readInt()==0) null else parcel.readLong()
                    val renewTimestamp = if (parcel.readInt()==0) null else parcel.readLong()

                    return Vip(expireTimestamp, createTimestamp, renewTimestamp)
                }

                override fun newArray(size: Int) = arrayOfNulls<Vip>(size)
            }
        }
    }
}
