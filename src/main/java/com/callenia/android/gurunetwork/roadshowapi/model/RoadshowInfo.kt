package com.callenia.android.gurunetwork.roadshowapi.model

import kotlinx.serialization.Serializable

/**
 * A past roadshow of a company; rid opens it, and the description page's strip shows its cover
 * and title.
 */
@Serializable
data class RoadshowInfo(
    val rid: Int? = null,
    val title: String? = null,
    val coverUrl: String? = null
)
