/*
 * Market and code strings, both optional, plus an empty TradeStatus enum.
 */
package com.callenia.android.gurunetwork.quoteapi.model

import kotlinx.serialization.Serializable

@Serializable
data class StockBaseData(
    val market: String? = null,
    val code: String? = null,
) {
    @Serializable
    enum class TradeStatus
}
