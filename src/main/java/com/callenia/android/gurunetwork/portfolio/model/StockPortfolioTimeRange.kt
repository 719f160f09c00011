/*
 * A serializable enum class with an empty body and no constants.
 */
package com.callenia.android.gurunetwork.portfolio.model

import kotlinx.serialization.Serializable

@Serializable
enum class StockPortfolioTimeRange {
}
