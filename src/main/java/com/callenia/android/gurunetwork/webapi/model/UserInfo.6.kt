package com.callenia.android.gurunetwork.webapi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class UserInfo(
    @SerializedName("id")
    val userId: String? = null,
    @SerializedName("countryCode")
    val countryCode: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("grade")
    val grade: Int? = null,
    @SerializedName("head")
    val head: String? = null,
    @SerializedName("headWebpStatus")
    val headWebpStatus: Boolean? = null,
    @SerializedName("nickName")
    val nickName: String? = null,
    @SerializedName("signature")
    val signature: String? = null,
    @SerializedName("sex")
    val sex: String? = null,
    @SerializedName("richId")
    val richId: String? = null,
    @SerializedName("richIdDes")
    val richIdDes: String? = null,
    @SerializedName("vipLevel")
    val vipLevel: Int = 0,
    @SerializedName("medal")
    val medal: String? = null,
    @SerializedName("isx")
    val isX: Boolean = false,
    @SerializedName("levelModel")
    var level: Level? = null,
    @SerializedName("accountModel")
    var account: Account? = null,
    @SerializedName("messageModel")
    var message: Message? = null,
    @SerializedName("hasTakenDanyuan")
    val hasTakenDanyuan: Int = 0,
    @SerializedName("haveWeixin")
    val haveWeixin: Int = 0,
    @SerializedName("weixinVerified")
    val weixinVerified: Int = 0,
    @SerializedName("weixinAdvertInfo")
    val weixinAdvertInfo: String? = null,
    @SerializedName("certificationIcon")
    val certificationIcon: String? = null,
    @SerializedName("certificationList")
    var certificationList: ArrayList<AdvisoryCertification>? = null,
    @SerializedName("membership")
    val membership: Membership? = null,
    @SerializedName("columnAuthorStatus")
    val columnAuthorStatus: ColumnAuthorStatus? = null
): Parcelable {

    // All amounts are nullable Doubles, so an absent key stays null rather than 0.0.
    @Parcelize
    @Serializable
    data class Account(
        @SerializedName("coin")
        val coin: Double? = null,
        @SerializedName("experience")
        val experience: Double? = null,
        @SerializedName("rudderCash")
        val rudderCash: Double? = null,
        @SerializedName("springFestivalLuckDraw2019")
        val springFestivalLuckDraw2019: Double? = null,
        @SerializedName("rewardGoldVipDays")
        val rewardGoldVipDays: Double? = null,
        @SerializedName("rewardPlatinumVipDays")
        val rewardPlatinumVipDays: Double? = null,
        @SerializedName("rewardUltimateVipDays")
        val rewardUltimateVipDays: Double? = null,
        @SerializedName("point")
        val point: Double? = null,
        @SerializedName("giftCoin")
        val giftCoin: Double? = null
    ): Parcelable

    @Parcelize
    @Serializable
    data class AdvisoryCertification(
        @SerializedName("icon")
        val icon: String? = null,
        @SerializedName("credentials")
        val credentials: String? = null
    ): Parcelable

    // Each constant carries both annotations so Gson and kotlinx.serialization read the same
    // lowercase strings. An unrecognized value gives null under Gson but fails kotlinx decoding by
    // default.
    @Serializable
    enum class ColumnAuthorStatus {
        @SerialName("review")
        @SerializedName("review")
        REVIEW,

        @SerialName("unverified")
        @SerializedName("unverified")
        UNVERIFIED,

        @SerialName("authenticated")
        @SerializedName("authenticated")
        AUTHENTICATED
    }
}
