/*
 * Serializable search result: an optional total count plus a list of contents.
 */
package com.callenia.android.gurunetwork.webapi.model

import com.callenia.android.gurunetwork.feedsflowmodel.RecommendRawDataModel
import kotlinx.serialization.Serializable

@Serializable
data class SearchArticleModel(
    val totalCount: Int? = null,
    val list: List<RecommendRawDataModel.Contents?>? = null
)
