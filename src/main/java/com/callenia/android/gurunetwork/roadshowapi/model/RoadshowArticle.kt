package com.callenia.android.gurunetwork.roadshowapi.model

import kotlinx.serialization.Serializable

/**
 * A news article or research report. content is the HTML body; createDate is in seconds.
 */
@Serializable
data class RoadshowArticle(
    val id: Int? = null,
    val title: String? = null,
    val content: String? = null,
    val createDate: Long? = null
)
