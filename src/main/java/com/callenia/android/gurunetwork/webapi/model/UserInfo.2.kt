package com.callenia.android.gurunetwork.webapi.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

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
    var showRoles: List<ShowRole?>? = null,
    var userCount: UserCountInfo? = null,
    var binds: List<String?>? = null,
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
    val isHotPictureAuthor: Boolean? = null,
) : Parcelable {
    // Credentials of the first shown role, falling back to the brief
    val displayBrief: String?
        get() {
            // Only the first element is checked: a null first role, or one without credentials,
            // falls back to brief even if later roles have credentials.
            return showRoles?.firstOrNull()?.credentials ?: brief
        }

    // The SVIP only while it is still valid
    val currentSVIP: Vip?
        get() {
            // The local copy lets the compiler smart-cast the mutable property after the null
            // check.
            val svip = this.svip
            return if (svip == null || !svip.isValid()) null else svip
        }

    /**
     * These fields have no defaults, so a response missing any of them fails decoding of the whole
     * UserInfo.
     */
    @Parcelize
    @Serializable
    data class Account(
        var beanDiff: Int,
        var diffToday: Int,
        var beanTotal: Int
    ) : Parcelable {
        /**
         * Declared outside the constructor, so Parcelize drops it (it reads back as false after a
         * parcel round trip) and data-class equals, hashCode and copy ignore it.
         */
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
     * Nullable but without defaults, so these keys must still be present unless the Json config
     * relaxes that.
     */
    @Parcelize
    @Serializable
    data class Membership(
        val memberExpDate: Int?,
        val memberExpDateStr: String?,
        val memberStatus: Int?,
    ) : Parcelable

    @Serializable
    enum class ColumnAuthorStatus {
        /**
         * The wire values are lowercase; renaming a constant leaves them unchanged.
         */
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
}
