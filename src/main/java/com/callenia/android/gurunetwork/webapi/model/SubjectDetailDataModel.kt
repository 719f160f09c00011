/*
 * Serializable model that pairs a subject's detail and topics with a stock pool that must be
 * present.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
class SubjectDetailDataModel(
    var subject: SubjectDetailDataBean? = null,
    var topicList: List<TopicDataModel>? = null,
    var stockPool: StockPool
)
