/*
 * Holds one roadshow, course or live-content record decoded from a web API payload with
 * kotlinx.serialization. Every constructor property is nullable with a null default, so keys
 * missing from the payload decode as null. The class also implements java.io.Serializable. Two
 * computed properties, contactNumber and combinedLiveStatus, derive values from the raw fields.
 */
package com.callenia.android.gurunetwork.webapi.model

import com.callenia.android.gurunetwork.roadshowapi.model.LiveState
import com.callenia.android.gurunetwork.roadshowapi.model.LiveStateSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The status can arrive in two fields: liveState, which goes through LiveStateSerializer, and
 * liveStatus, which uses default decoding; read combinedLiveStatus rather than either field alone.
 */
@Serializable
data class RoadshowInfoRawDataModel(
    val rid: Int? = null,
    val cid: Int? = null,
    val title: String? = null,
    val intro: String? = null,
    var coverUrl: String? = null,
    val mainInterpreterTitle: String? = null,
    val mainInterpreterIntro: String? = null,
    val docUrl: String? = null,
    val agenda: String? = null,
    val openTime: Long? = null,
    val closeTime: Long? = null,
    val commentCount: Int? = null,
    val showUserCount: Int? = null,
    @Serializable(with = LiveStateSerializer::class)
    val liveState: LiveState? = null,
    val isPublic: Boolean? = null,
    val address: String? = null,
    val contactList: List<String>? = null,
    val inviteCode: String? = null,
    val pid: Int? = null,
    val isHui: Int? = null,
    val isRelevanceNews: Int? = null,
    val videoUrl: String? = null,
    val audioUrl: String? = null,
    val docName: String? = null,
    val checkStatus: Int? = null,
    val reason: String? = null,
    val hlsPullUrl: String? = null,
    val liveGroupID: String? = null,
    val rtmpPullUrl: String? = null,
    val purchaseInfo: PurchaseInfo? = null,
    val isReserve: Boolean? = null,
    val blackGoldIntroUrl: String? = null,
    val orientation: Orientation? = null,
    val beInvited: Boolean? = null,
    val isShowFiles: Boolean? = null,
    val fileUrl: String? = null,
    val fileUrlList: List<String>? = null,

    val type: Type? = null,
    val owner: UserInfo? = null,
    val companyName: String? = null,
    val livePushUrl: String? = null,
    val liveStatus: LiveStatus? = null,
    val muteAllMember: Switch? = null,
    val flvPullUrl: String? = null,
) : java.io.Serializable {

    @Serializable
    enum class Type {
        /**
         * These SerialName values map the lowercase wire strings to the constants, so the payload
         * sends "live_content" rather than "LiveContent".
         */
        @SerialName("roadshow")
        Roadshow,

        @SerialName("course")
        Course,

        @SerialName("live_content")
        LiveContent
    }

    @Serializable
    enum class Switch {
        /**
         * Switch and Orientation carry no SerialName, so the wire value must match the constant
         * name exactly, such as "On" or "PORTRAIT".
         */
        On,
        Off
    }
    @Serializable
    enum class Orientation {
        PORTRAIT,
        LANDSCAPE,
    }

    // Only the first contact is exposed; a null or empty contactList yields null.
    val contactNumber: String?
        get() = contactList?.firstOrNull()

    // Falls back to mapping liveState when liveStatus is not set.
    val combinedLiveStatus: LiveStatus?
        get() {
            // A non-null liveStatus wins even if liveState disagrees: liveStatus=LIVE with
            // liveState=PAUSE returns LIVE. The when has no else, so a new LiveState constant
            // needs its own branch here.
            return liveStatus ?: when (liveState) {
                // When both status fields are null, the result is null.
                null -> null
                LiveState.BOOKING -> LiveStatus.RESERVATION
                LiveState.Living -> LiveStatus.LIVE
                LiveState.PLAYBACK -> LiveStatus.PLAYBACK
                LiveState.NOT_SUPPORT_PLAY_BACK -> LiveStatus.NOT_PLAYBACK
                LiveState.PLAYBACK_PREPARING -> LiveStatus.BACK_GENERATION
                LiveState.DELETE -> LiveStatus.DELETE
                LiveState.PAUSE -> LiveStatus.PAUSE
            }
        }
}
