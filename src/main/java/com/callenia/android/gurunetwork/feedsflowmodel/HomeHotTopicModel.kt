/*
 * Holds a feed entry pairing an optional section header with a list of hot topics, serialized
 * under the name "popularHotTopic"; both fields default to null when missing.
 */
package com.callenia.android.gurunetwork.feedsflowmodel

import com.callenia.android.gurunetwork.webapi.model.TopicDetailModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("popularHotTopic")
data class HomeHotTopicModel(
    var sectionHeader: SectionHeader? = null,
    var hotTopics: List<TopicDetailModel>? = null
) : FeedsFlowDataModel()
