/*
 * Search result pairing an optional total count with nullable SearchStockDetailModel entries.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class SearchStockModel(
    val totalCount: Int? = null,
    val list: List<SearchStockDetailModel?>? = null,
)
