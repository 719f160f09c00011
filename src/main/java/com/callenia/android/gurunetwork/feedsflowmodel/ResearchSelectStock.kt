/*
 * Wraps a possibly null list of VipMessage items as one feed-flow data model, which
 * kotlinx.serialization names selectStock.
 */
package com.callenia.android.gurunetwork.feedsflowmodel

import com.callenia.android.gurunetwork.webapi.model.viphome.VipMessage
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("selectStock")
data class ResearchSelectStock(
        val content: List<VipMessage>?
) : FeedsFlowDataModel()
