package com.callenia.android.gurunetwork.roadshowapi.model

import kotlinx.serialization.Serializable

/**
 * A feed section's title row, with the "more" text and the link it routes to.
 */
@Serializable
data class TitleModel(
    val name: String? = null,
    val moreText: String? = null,
    val moreLink: String? = null
)
