/*
 * A feeds-flow entry named "entrances" for serialization, holding an optional list whose
 * VipMessage items may each be null.
 */
package com.callenia.android.gurunetwork.feedsflowmodel

import com.callenia.android.gurunetwork.webapi.model.viphome.VipMessage
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("entrances")
data class Entrances(
    val content: List<VipMessage?>? = null
) : FeedsFlowDataModel()
