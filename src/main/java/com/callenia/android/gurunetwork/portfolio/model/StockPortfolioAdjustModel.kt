/*
 * Serializable pairing of optional cash figures and stock positions; every field defaults to null,
 * so missing keys decode without error.
 */
package com.callenia.android.gurunetwork.portfolio.model

import kotlinx.serialization.Serializable

@Serializable
data class StockPortfolioAdjustModel(
        val cashVo: CashVoModel? = null,
        val stockVoList: List<StockPositionModel>? = null
) {
    /**
     * Cash fields are mutable vars, unlike the outer class's read-only vals.
     */
    @Serializable
    data class CashVoModel(
            var ratio: Double? = null,
            var noDealRatio: Double? = null,
            var netValue: Double? = null
    )
}
