/*
 * Wraps an optional list of topic details for kotlinx.serialization decoding.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

/**
 * A missing topicList decodes to null, and list entries may be null.
 */
@Serializable
data class SelectTopicDefaultPageModel(
    val topicList: List<TopicDetailModel?>? = null
)
