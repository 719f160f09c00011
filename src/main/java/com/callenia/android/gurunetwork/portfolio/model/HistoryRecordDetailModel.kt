/*
 * Holds one portfolio history entry for kotlinx.serialization; every field is nullable and
 * defaults to null, so keys absent from the input decode as null.
 */
package com.callenia.android.gurunetwork.portfolio.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HistoryRecordDetailModel(
    val portfolioCode: String? = null,
    val market: String? = null,
    val code: String? = null,
    val name: String? = null,
    val originalRatio: Double? = null,
    val targetRatio: Double? = null,
    val type: TradeStatus? = null,
    val buyPrice: Double? = null,
    val availableValue: Double? = null,
    val status: StockTradeStatus? = null,
    val timestamp: Long? = null,
) {
    @Serializable
    enum class TradeStatus {
        /**
         * The wire values are the lowercase strings "buy" and "sell", not the constant names.
         */
        @SerialName("buy")
        BUY,
        @SerialName("sell")
        SELL
    }
}
