/*
 * Groups image items, any of which may be null, into a feed section tagged vipIntro.
 */
package com.callenia.android.gurunetwork.feedsflowmodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("vipIntro")
data class VipIntro(
    val content: List<VipImageItem?>? = null,
) : FeedsFlowDataModel()
