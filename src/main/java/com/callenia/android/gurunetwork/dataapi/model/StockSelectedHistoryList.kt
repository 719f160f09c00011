/*
 * Serializable holder of a count and a mutable list of StockSelectedHistoryModel entries, both
 * null unless set.
 */
package com.callenia.android.gurunetwork.dataapi.model

import kotlinx.serialization.Serializable

@Serializable
data class StockSelectedHistoryList(
    var count: Int? = null,
    var list: MutableList<StockSelectedHistoryModel>? = null
)
