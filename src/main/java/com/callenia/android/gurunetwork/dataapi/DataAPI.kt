/*
 * Describes the read-only market-data endpoints under /data/api as one nested class per request.
 * Each class fixes a GET route or a path at construction, filling in URL segments from its
 * constructor arguments with string templates, and most also supply a parameters map for the
 * query. Most classes extend API with a type argument that names the model the response is decoded
 * into, while two extend DataAPI itself and declare only a path. None of the classes holds mutable
 * state, so each instance stands for exactly one request.
 */
package com.callenia.android.gurunetwork.dataapi

import com.callenia.android.gurunetwork.dataapi.model.CapitalDistributionBean
import com.callenia.android.gurunetwork.dataapi.model.CapitalFlowForMarket
import com.callenia.android.gurunetwork.dataapi.model.CapitalFlowForStock
import com.callenia.android.gurunetwork.dataapi.model.CombinedIncomeInterval
import com.callenia.android.gurunetwork.dataapi.model.CombinedIncomeModel
import com.callenia.android.gurunetwork.dataapi.model.CoreAssertModel
import com.callenia.android.gurunetwork.dataapi.model.CoreAssertStock
import com.callenia.android.gurunetwork.dataapi.model.HKSEStockInfo
import com.callenia.android.gurunetwork.dataapi.model.PreferredStockDetailModel
import com.callenia.android.gurunetwork.dataapi.model.PreferredStockModel
import com.callenia.android.gurunetwork.dataapi.model.ShortDataDetail
import com.callenia.android.gurunetwork.dataapi.model.ShortSaleTable
import com.callenia.android.gurunetwork.dataapi.model.ShortSelling
import com.callenia.android.gurunetwork.dataapi.model.StockConnectDealTopModel
import com.callenia.android.gurunetwork.dataapi.model.StockConnectFundFlowChartModel
import com.callenia.android.gurunetwork.dataapi.model.StockConnectFundFlowDetailModel
import com.callenia.android.gurunetwork.dataapi.model.StockConnectFundFlowHistoryModel
import com.callenia.android.gurunetwork.dataapi.model.StockConnectFundFlowModel
import com.callenia.android.gurunetwork.dataapi.model.StockSelectedHistoryList
import com.callenia.android.gurunetwork.dataapi.model.StockSelectedHistorySort
import com.callenia.android.gurunetwork.dataapi.model.TimeSelectRangeLimitModel
import com.callenia.android.gurunetwork.genericmodel.GuruStock
import com.callenia.android.gurunetwork.hqapi.model.FundsFlowDataModel
import com.callenia.android.gurunetwork.hqapi.model.FundsFlowDataModelV2
import com.callenia.android.gurunetwork.hqapi.model.FundsFlowHistorySumModel
import com.callenia.android.gurunetwork.hqapi.model.StockConnectDirectionType
import com.callenia.android.gurunetwork.hqapi.model.TimePeriod
import com.callenia.android.gurunetwork.networking.API
import com.callenia.android.gurunetwork.networking.Route
import com.callenia.android.gurunetwork.networking.TargetType

/**
 * Sealed root for this group; only GetShortSaleWarning and RecentHoldPositionChange subclass it,
 * and the other nested classes use it just as a namespace.
 */
internal sealed class DataAPI: TargetType {

    /**
     * Takes no arguments, so every instance targets the same fixed path.
     */
    class GetShortSaleWarning: DataAPI() {
        override val path: String = "/data/api/sell-warning"
    }

    /**
     * Both arguments go straight into the path; a null is written by the template as the text
     * null.
     */
    class GetShortDataDetail(stockType: String?, stockCode: String?): API<ShortDataDetail>() {
        override val route: Route.GET = Route.GET("/data/api/short-position/table/$stockType/$stockCode")
    }

    /**
     * The response decodes as a list of rows, each a list of strings.
     */
    class GetPurchaseChart(stockCode: String?, startDate: Long?, endDate: Long?): API<List<List<String>>>() {
        override val route: Route.GET = Route.GET("/data/api/purchasing-share-repo/chart/$stockCode")

        /**
         * The date bounds travel as query values, not path segments; either may be null.
         */
        override val parameters: Map<String, Long?> = mapOf("startDate" to startDate, "endDate" to endDate)
    }

    /**
     * Paged ranking query, with startIndex and endIndex as the window and the sort, order,
     * direction and exchange strings passed through as given.
     */
    class StockConnectDealTopRank (startIndex : Int?,
                                   endIndex : Int?,
                                   sort : String,
                                   order : String,
                                   direction : String,
                                   exchange: String): API<StockConnectDealTopModel>() {
        override val route: Route.GET = Route.GET("/data/api/active-shares-top10/board/v2")

        /**
         * Keys mirror the constructor argument names, so renaming a key changes the request the
         * server receives.
         */
        override val parameters: Map<String, Any?> = mapOf("startIndex" to startIndex,
                    "endIndex" to endIndex,
                    "sort" to sort,
                    "order" to order,
                    "direction" to direction,
                    "exchange" to exchange)
    }

    /**
     * The month count comes first in the path, ahead of the stock type and code.
     */
    class GetShortSaleTableData(monthCount: Int, stockType: String?, stockCode: String?): API<ShortSaleTable>() {
        override val route: Route.GET = Route.GET("/data/api/short-data/table/$monthCount/$stockType/$stockCode")
    }

    /**
     * Same paging and sort shape as StockConnectDealTopRank, but with a days window in place of
     * exchange.
     */
    class StockConnectFundFlow (startIndex: Int?,
                                endIndex: Int?,
                                sort : String,
                                order : String,
                                direction : String,
                                days :Int) : API<StockConnectFundFlowModel>() {
        override val route: Route.GET = Route.GET("/data/api/net-capital-flow/board/v2")
        /**
         * Only the two index values are nullable here; the other values are always present.
         */
        override val parameters: Map<String, Any?> = mapOf("startIndex" to startIndex,
                    "endIndex" to endIndex,
                    "sort" to sort,
                    "order" to order,
                    "direction" to direction,
                    "days" to days)
    }

    /**
     * Declares path instead of route, with no parameters.
     */
    class PreferredStockPool: API<PreferredStockModel>() {
        override val path: String = "/data/api/preferred-stock/list/v1"
    }

    /**
     * The direction's rawValue selects the path segment, so each direction maps to a separate URL.
     */
    class FundsHistoryNetBuyingInfo(direction: StockConnectDirectionType, period: TimePeriod?) : API<List<FundsFlowDataModel>>() {
        override val route: Route.GET = Route.GET("/data/api/net-buy-turnover/history/${direction.rawValue}/v1")

        /**
         * The period is sent as its month value; with a null period the map still holds the key,
         * paired with null.
         */
        override val parameters: Map<String, Int?> = mapOf("period" to period?.month)
    }

    class FundsTotalNetBuyingInfo(direction: StockConnectDirectionType) : API<FundsFlowHistorySumModel>() {
        override val route: Route.GET = Route.GET("/data/api/net-buy-turnover/history/${direction.rawValue}/sum/v1")
    }

    /**
     * Same URL and query as FundsHistoryNetBuyingInfo; only the decoded element type differs.
     */
    class FundsHistoryNetBuyingInfoV2(direction: StockConnectDirectionType, period: TimePeriod?) : API<List<FundsFlowDataModelV2>>() {
        override val route: Route.GET = Route.GET("/data/api/net-buy-turnover/history/${direction.rawValue}/v1")

        override val parameters: Map<String, Int?> = mapOf("period" to period?.month)
    }

    /**
     * Turnover history keyed by direction, with the period handled as in the net-buying requests.
     */
    class FundsHistoryTurnoverInfo(direction: StockConnectDirectionType, period: TimePeriod?): API<List<FundsFlowDataModel>>() {
        override val route: Route.GET = Route.GET("/data/api/trad-val-sum/history/${direction.rawValue}/v1")
        override val parameters: Map<String, Int?> = mapOf("period" to period?.month)
    }

    /**
     * Shares its URL with FundsHistoryTurnoverInfo but decodes into FundsFlowDataModelV2.
     */
    class FundsHistoryTurnoverInfoV2(direction: StockConnectDirectionType, period: TimePeriod?): API<List<FundsFlowDataModelV2>>() {
        override val route: Route.GET = Route.GET("/data/api/trad-val-sum/history/${direction.rawValue}/v1")
        override val parameters: Map<String, Int?> = mapOf("period" to period?.month)
    }

    /**
     * The market and code are embedded in the path rather than sent as parameters.
     */
    class PreferredStockDetail(market: String?,code: String?): API<PreferredStockDetailModel>() {
        override val path: String = "/data/api/preferred-stock/$market/$code/detail/v1"
    }

    /**
     * The month count is the only input, placed in the path.
     */
    class MarketCapitalFlow(monthCount: Int): API<List<CapitalFlowForMarket>>(){
        override val route: Route.GET = Route.GET("/data/api/market-flow/list/$monthCount")
    }

    /**
     * Unlike most path-built requests here, stockCode is non-null, so no null segment can appear.
     */
    class StockCapitalFlow(monthCount: Int, stockCode: String): API<List<CapitalFlowForStock>>() {
        override val route: Route.GET = Route.GET("/data/api/hk-stock-flow/list/$monthCount/$stockCode")
    }

    /**
     * Same path shape as GetShortSaleTableData, but under list instead of table.
     */
    class GetShortSellList(monthCount: Int, stockType: String?, stockCode: String?): API<List<ShortSelling>>(){
        override val route: Route.GET = Route.GET("/data/api/short-data/list/$monthCount/$stockType/$stockCode")
    }

    class GetCoreAssertStockList: API<CoreAssertModel>() {
        override val route: Route.GET = Route.GET("/data/api/member/coreCapital")
    }

    /**
     * Takes a whole GuruStock and reads only its market and code.
     */
    class GetCoreAssertStockDetail(guruStock: GuruStock): API<CoreAssertStock>() {
        override val route: Route.GET = Route.GET("/data/api/member/coreCapital/detail")
        /**
         * The market value is the market's name property, or null when the stock has no market.
         */
        override val parameters: Map<String, String?> = mapOf("market" to guruStock.market?.name, "code" to guruStock.code)
    }

    class GetTimeRangeLimit: API<TimeSelectRangeLimitModel>() {
        override val route: Route.GET = Route.GET("/data/api/stock-flow-distribution/selectable-time")
    }

    /**
     * Both timestamps are required, so the parameters map never holds nulls.
     */
    class GetCapitalDistribution(startTimestamp: Long, endTimestamp: Long): API<List<CapitalDistributionBean>>() {
        override val route: Route.GET = Route.GET("/data/api/stock-flow-distribution/table/list")
        /**
         * The two keys are not symmetric: the start is sent as startTradeDateTimestamp and the end
         * as endDateTimestamp.
         */
        override val parameters: Map<String, Long> = mapOf("startTradeDateTimestamp" to startTimestamp,"endDateTimestamp" to endTimestamp)
    }

    /**
     * Subclasses DataAPI directly and declares only a path; the market segment comes before
     * capital-flow and the code after inflow.
     */
    class RecentHoldPositionChange(market: String, code : String) : DataAPI() {
        override val path: String = "/data/api/$market/capital-flow/inflow/$code/v1"
    }

    /**
     * The hk segment is fixed, so only the stock code varies.
     */
    class GetHKSEData(stockCode: String): API<HKSEStockInfo>() {
        override val route: Route.GET = Route.GET("/data/api/cost-position/newest/hk/$stockCode")
    }

    /**
     * Market and code go in the query, not the path, and either may be null.
     */
    class StockConnectFundFlowTopDetail (market :String?,code: String?) : API<StockConnectFundFlowDetailModel>() {
        override val route: Route.GET = Route.GET("/data/api/capital-flow/detail")
        override val parameters: Map<String, String?> = mapOf("market" to market,"code" to code)
    }

    /**
     * The sort is an enum-like StockSelectedHistorySort, while order stays a raw string.
     */
    class StockSelectedHistory (sort: StockSelectedHistorySort,
                                order: String,
                                startIndex: Int?,
                                endIndex: Int?) : API<StockSelectedHistoryList>() {
        override val route: Route.GET = Route.GET("/data/api/preferred-stock/history/v1")
        /**
         * The sort is sent as its value property, not the object itself.
         */
        override val parameters: Map<String, Any?> = mapOf("sort" to sort.value,
                    "order" to order,
                    "startIndex" to startIndex,
                    "endIndex" to endIndex)
    }

    /**
     * The timestamp is optional and travels with the market and code as a query value.
     */
    class StockConnectFundFlowHistory(market: String?, code: String?, timestamp: Long?) :
            API<StockConnectFundFlowHistoryModel>() {
        override val route: Route.GET = Route.GET("/data/api/capital-flow/list")
        override val parameters: Map<String, Any?> = mapOf(
                    "market" to market,
                    "code" to code,
                    "timestamp" to timestamp
            )
    }

    /**
     * Uses the same query keys as StockConnectFundFlowTopDetail but a chart route, and decodes a
     * list.
     */
    class StockConnectFundFlowDetailChart (market :String?,code: String?) : API<List<StockConnectFundFlowChartModel>>() {
        override val route: Route.GET = Route.GET("/data/api/capital-flow/chart")
        override val parameters: Map<String, String?> = mapOf("market" to market,"code" to code)
    }

    /**
     * The response body is decoded as a plain String, not a model.
     */
    class StockConnectAnnouncement() : API<String>() {
        override val route: Route.GET = Route.GET("/data/api/announcement-board/north-south-pursuit")
    }

    /**
     * Declares path rather than route, like PreferredStockPool.
     */
    class GetCombinedIncome(interval: CombinedIncomeInterval) : API<CombinedIncomeModel>() {
        override val path: String = "/data/api/preferred-stock/chart/v1"

        /**
         * The interval's type string is the only query value, so the range options come from
         * CombinedIncomeInterval.
         */
        override val parameters: Map<String, String> = mapOf("interval" to interval.type)

    }
}
