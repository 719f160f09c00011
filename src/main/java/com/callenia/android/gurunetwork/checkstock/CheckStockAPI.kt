package com.callenia.android.gurunetwork.checkstock

import com.callenia.android.gurunetwork.checkstock.model.StockIndustryFilterModel
import com.callenia.android.gurunetwork.checkstock.model.StockRankDataModel
import com.callenia.android.gurunetwork.networking.API
import com.callenia.android.gurunetwork.networking.Route
import com.callenia.android.gurunetwork.webapi.model.StockSortProperty

/**
 * The Shenwan industries the score rank can be filtered by.
 */
class GetStockIndustryFilters : API<List<StockIndustryFilterModel>>() {
    override val route = Route.GET("/api/screened-stock/industries/v1")
}

/**
 * One window [startIndex, endIndex) of the stocks ranked by their check score, sorted by sortBy in
 * order ("asc"/"desc"), within one second-level industry when industryCode is given.
 */
class GetStockRankList(
    sortBy: StockSortProperty,
    order: String,
    startIndex: Int?,
    endIndex: Int?,
    industryCode: String?
) : API<StockRankDataModel>() {
    override val route = Route.GET("/api/screened-stock/rank/v1")
    override val parameters = mapOf(
        "sort" to sortBy.value,
        "order" to order,
        "startIndex" to startIndex,
        "endIndex" to endIndex,
        "industryCode" to industryCode
    )
}
