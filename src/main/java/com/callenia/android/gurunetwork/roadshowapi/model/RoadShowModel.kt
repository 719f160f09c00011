package com.callenia.android.gurunetwork.roadshowapi.model

import kotlinx.serialization.Serializable

/**
 * A roadshow as the home feed and the roadshow centre list it. openTime is in seconds; link is
 * the route a tap opens, cid the company's id.
 */
@Serializable
data class RoadShowModel(
    val cid: Int? = null,
    val title: String? = null,
    val companyName: String? = null,
    val logoUrl: String? = null,
    val coverUrl: String? = null,
    val liveStatus: LiveState? = null,
    val viewCount: Int? = null,
    val openTime: Long? = null,
    val link: String? = null
)
