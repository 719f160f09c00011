package com.callenia.android.gurunetwork.roadshowapi.model

import kotlinx.serialization.Serializable

/**
 * A past roadshow of a company; rid opens it.
 */
@Serializable
data class RoadshowInfo(
    val rid: Int? = null
)
