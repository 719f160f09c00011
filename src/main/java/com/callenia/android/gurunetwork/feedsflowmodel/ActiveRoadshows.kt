/*
 * Feed data model for active roadshows, serialized under the type name activeRoadshows.
 */
package com.callenia.android.gurunetwork.feedsflowmodel

import com.callenia.android.gurunetwork.webapi.model.viphome.RoadshowActiveModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing content field decodes as null, and list entries may also be null.
 */
@Serializable
@SerialName("activeRoadshows")
data class ActiveRoadshows(
    val content: List<RoadshowActiveModel?>? = null
): FeedsFlowDataModel()
