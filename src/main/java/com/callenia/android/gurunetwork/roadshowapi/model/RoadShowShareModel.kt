package com.callenia.android.gurunetwork.roadshowapi.model

import kotlinx.serialization.Serializable

/**
 * What a roadshow's share shows and links to.
 */
@Serializable
data class RoadShowShareModel(
    val title: String? = null,
    val desc: String? = null,
    val coverUrl: String? = null,
    val targetUrl: String? = null
)
