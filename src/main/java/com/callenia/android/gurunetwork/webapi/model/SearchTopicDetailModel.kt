/*
 * Serializable record of one topic entry; every field defaults to null, so kotlinx decoding
 * accepts missing keys, and only participateNum is mutable.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class SearchTopicDetailModel(
    val topicId: Int? = null,
    val topicName: String? = null,
    var participateNum: String? = null,
    val createTimestamp: Long? = null,
    val summary: String? = null,
    val relatedCount: Int? = null,
)
