/*
 * Holds one decoded record with stream and playback URLs, cover image, start and end times, files,
 * a nested circle, owner, purchase and review fields.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a payload that lacks any key still decodes and leaves that
 * field null; the property names serve as the keys.
 */
@Serializable
data class CircleLiveModel(
    val id: Int? = null,
    val rtmpPullUrl: String? = null,
    val playbackUrl: String? = null,
    val coverImage: String? = null,
    val endTime: Long? = null,
    val fileUrl: String? = null,
    val fileUrls: List<String>? = null,
    val financialCircle: WealthCircleDetailModel? = null,
    val introduction: String? = null,
    val isFree: Int? = null,
    val liveColumnId: Int? = null,
    val liveColumnName: String? = null,
    val liveStatus: LiveStatus? = null,
    val name: String? = null,
    val orientation: RoadshowInfoRawDataModel.Orientation? = null,
    val owner: UserInfo? = null,
    val purchaseInfo: PurchaseInfo? = null,
    val reason: String? = null,
    val reviewStatus: String? = null,
    val startTime: Long? = null,
    val uploadTime: String? = null,
    val route: String? = null
)
