package com.callenia.android.gurunetwork.roadshowapi.model

import kotlinx.serialization.Serializable

/**
 * A page of a roadshow's comments; entries may be null.
 */
@Serializable
data class RoadShowCommentBean(
    val list: List<RoadshowCommentInfo?>? = null
)
