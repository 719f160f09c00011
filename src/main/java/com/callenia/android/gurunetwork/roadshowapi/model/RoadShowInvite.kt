package com.callenia.android.gurunetwork.roadshowapi.model

import kotlinx.serialization.Serializable

/**
 * The home feed's invitation notice: how many roadshow invitations wait, and where a tap goes.
 */
@Serializable
data class RoadShowInvite(
    val count: Int? = null,
    val link: String? = null
)
