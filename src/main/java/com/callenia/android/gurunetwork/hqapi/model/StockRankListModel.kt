/*
 * Serializable list of stock rank entries plus a count, both defaulting to null.
 */
package com.callenia.android.gurunetwork.hqapi.model

import kotlinx.serialization.Serializable

@Serializable
data class StockRankListModel (
    val list: List<MarketStockRankModel?>? = null,
    val count: Int? = null

)
