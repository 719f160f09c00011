/*
 * Wraps a nullable list of VipEquity as a serializable FeedsFlowDataModel subtype.
 */
package com.callenia.android.gurunetwork.feedsflowmodel

import com.callenia.android.gurunetwork.webapi.model.VipEquity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized under the name "vipEquities"; missing content decodes to null, and entries may be
 * null.
 */
@Serializable
@SerialName("vipEquities")
data class VipEquities(
    val content: List<VipEquity?>? = null
) : FeedsFlowDataModel()
