/*
 * Wraps a nullable list of VipTrail as a serializable FeedsFlowDataModel subtype.
 */
package com.callenia.android.gurunetwork.feedsflowmodel

import com.callenia.android.gurunetwork.webapi.model.VipTrail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized under the name "trials"; a missing content field decodes to null.
 */
@Serializable
@SerialName("trials")
data class Trails(
    val content: List<VipTrail?>? = null
) : FeedsFlowDataModel()
