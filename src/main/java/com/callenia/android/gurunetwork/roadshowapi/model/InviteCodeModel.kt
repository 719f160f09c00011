package com.callenia.android.gurunetwork.roadshowapi.model

import kotlinx.serialization.Serializable

/**
 * The play addresses a valid invite code unlocks: RTMP while live, HLS for playback.
 */
@Serializable
data class InviteCodeModel(
    val rtmpPullUrl: String? = null,
    val hlsPullUrl: String? = null
)
