package com.callenia.android.gurunetwork.roadshowapi.model

import kotlinx.serialization.Serializable

/**
 * A home-feed banner: its picture and the link a tap routes to.
 */
@Serializable
data class Banner(
    val coverImage: String? = null,
    val link: String? = null
)
