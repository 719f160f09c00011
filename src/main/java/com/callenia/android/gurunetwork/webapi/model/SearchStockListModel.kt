/*
 * Search result holding an optional total count and a list of GuruStock entries.
 */
package com.callenia.android.gurunetwork.webapi.model

import com.callenia.android.gurunetwork.genericmodel.GuruStock
import kotlinx.serialization.Serializable

/**
 * Missing fields decode as null, and so can each list entry.
 */
@Serializable
data class SearchStockListModel(
    val totalCount: Int? = null,
    val stockList: List<GuruStock?>? = null
)
