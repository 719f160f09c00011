/*
 * Feed data model for banners, serialized under the type name banners.
 */
package com.callenia.android.gurunetwork.feedsflowmodel

import com.callenia.android.gurunetwork.webapi.model.Banner
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing content field decodes as null.
 */
@Serializable
@SerialName("banners")
data class Banners(
    val content: List<Banner?>? = null
): FeedsFlowDataModel()
