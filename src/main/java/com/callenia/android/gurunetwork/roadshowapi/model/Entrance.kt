package com.callenia.android.gurunetwork.roadshowapi.model

import kotlinx.serialization.Serializable

/**
 * A home-feed shortcut: icon, label and the link a tap routes to.
 */
@Serializable
data class Entrance(
    val imageUrl: String? = null,
    val name: String? = null,
    val link: String? = null
)
