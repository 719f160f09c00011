/*
 * Serializable search result holding an optional total count and a list of DynamicModel.General
 * items; both fields become null when missing from decoded input.
 */
package com.callenia.android.gurunetwork.webapi.model

import com.callenia.android.gurunetwork.feedsflowmodel.DynamicModel
import kotlinx.serialization.Serializable

@Serializable
data class SearchChiefCircleDynamicModel(
    val totalCount: Int? = null,
    val list: List<DynamicModel.General?>? = null
)
