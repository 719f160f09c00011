/*
 * One portfolio's position change to send: cash ratios and value, a reason and stock entries, each
 * optional and null by default.
 */
package com.callenia.android.gurunetwork.portfolio.model

import kotlinx.serialization.Serializable

@Serializable
data class PortfolioPositionSubmitModel(
    val portfolioCode: String? = null,
    val cashOriginalRatio: Double? = null,
    val cashOriginalValue: Double? = null,
    val cashTargetRatio: Double? = null,
    val adjustReason: String? = null,
    val stockRequestVoList: List<StockPositionModel>? = null,
)
