/*
 * Serializable search result holding an optional total count and a list of DynamicFileModel
 * entries; both fields become null when missing from decoded input.
 */
package com.callenia.android.gurunetwork.webapi.model

import com.callenia.android.gurunetwork.feedsflowmodel.DynamicFileModel
import kotlinx.serialization.Serializable

@Serializable
data class SearchChiefCircleFileModel(
    val totalCount: Int? = null,
    val list: List<DynamicFileModel?>? = null
)
