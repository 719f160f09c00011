/*
 * Serializable portfolio stock search result; a missing totalCount or stockList decodes as null,
 * and list entries may be null.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class SearchPortfolioStockListModel(
  val totalCount: Int? = null,
  val stockList: List<SearchStockDetailModel?>? = null,
)
