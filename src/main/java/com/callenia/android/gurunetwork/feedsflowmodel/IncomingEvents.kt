/*
 * Feed item tagged "incomingEvents" as a FeedsFlowDataModel subtype; absent content defaults to
 * null, and entries may be null.
 */
package com.callenia.android.gurunetwork.feedsflowmodel

import com.callenia.android.gurunetwork.feedsflowmodel.submodels.IncomingEvent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("incomingEvents")
@Serializable
data class IncomingEvents(
    val content: List<IncomingEvent?>? = null,
) : FeedsFlowDataModel()
