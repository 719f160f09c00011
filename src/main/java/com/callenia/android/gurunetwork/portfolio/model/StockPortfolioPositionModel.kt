/*
 * Holds a stock portfolio's position breakdown: an optional list of per-stock detail records plus
 * two portfolio-level ratios, with every value nullable.
 */
package com.callenia.android.gurunetwork.portfolio.model

import com.callenia.android.gurunetwork.genericmodel.GuruStock
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoded input may omit any key and callers must null-check
 * each value.
 */
@Serializable
data class StockPortfolioPositionModel(
    val list: List<PositionDetailModel>? = null,
    val noDealRatio: Double? = null,
    val ratio: Double? = null
) {
    /**
     * Nested types must be serializable for the outer list to serialize, including Market and
     * StockTradeStatus.
     */
    @Serializable
    data class PositionDetailModel(
        val portfolioCode: String? = null,
        val market: GuruStock.Market? = null,
        val code: String? = null,
        val name: String? = null,
        val ratio: Double? = null,
        val netValue: Double? = null,
        val netChange: Double? = null,
        val price: Double? = null,
        val totalProfit: Double? = null,
        val holdDays: Int? = null,
        val tradeCount: Int? = null,
        val industryName: String? = null,
        val adjustStatus: StockTradeStatus? = null
    )
}
