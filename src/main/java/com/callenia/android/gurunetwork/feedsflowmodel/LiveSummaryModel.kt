/*
 * Carries a feed-flow entry whose content is a nullable list of telegram details, each possibly
 * null.
 */
package com.callenia.android.gurunetwork.feedsflowmodel

import com.callenia.android.gurunetwork.webapi.model.TelegramDetailModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing "content" field decodes to null, because of its default value.
 */
@Serializable
@SerialName("live")
data class LiveSummaryModel(
    val content: List<TelegramDetailModel?>? = null
) : FeedsFlowDataModel()
