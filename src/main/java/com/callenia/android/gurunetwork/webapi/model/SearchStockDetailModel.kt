/*
 * Holds one stock search result as a kotlinx-serializable record, with a mutable isUserStock flag
 * set after construction.
 */
package com.callenia.android.gurunetwork.webapi.model

import com.callenia.android.gurunetwork.genericmodel.GuruStock
import kotlinx.serialization.Serializable

/**
 * Every constructor field defaults to null, so decoding accepts payloads that leave any key out.
 */
@Serializable
data class SearchStockDetailModel(
    val id: String? = null,
    val stockName: String? = null,
    val type: String? = null,
    val stockCode: String? = null,
    val stockNameDisp: String? = null,
    val stockCodeDisp: String? = null,
    val ipoStatus: String? = null,
    val stockCategory: GuruStock.Category? = null
) {
    // Serialized, but kept out of equals/hashCode/toString/copy
    var isUserStock: Boolean = false
}
