/*
 * Describes the quote-service requests as one nested class per endpoint, each building a URL path
 * from its constructor arguments and, where needed, a map of query parameters. Two styles sit side
 * by side. Classes extending HQAPI override path and parameters from TargetType and carry no
 * response type. Classes extending API<T> name the model the body is decoded into and mostly
 * declare a Route.GET. Only the former are cases of the sealed HQAPI; the API<T> classes are
 * merely nested here, and every path and parameter map is fixed at construction, so there is no
 * shared state or call order.
 */
package com.callenia.android.gurunetwork.hqapi

import com.callenia.android.gurunetwork.genericmodel.GuruStock
import com.callenia.android.gurunetwork.hqapi.model.ETFMarketModel
import com.callenia.android.gurunetwork.hqapi.model.FiveDayMinuteLineModel
import com.callenia.android.gurunetwork.hqapi.model.FundIndexWithTrend
import com.callenia.android.gurunetwork.hqapi.model.FundsFlowHistoryModel
import com.callenia.android.gurunetwork.hqapi.model.FundsFlowHistoryModelV2
import com.callenia.android.gurunetwork.hqapi.model.KLineModel
import com.callenia.android.gurunetwork.hqapi.model.MarketConfig
import com.callenia.android.gurunetwork.hqapi.model.MarketOverviewModel
import com.callenia.android.gurunetwork.hqapi.model.MarketRegion
import com.callenia.android.gurunetwork.hqapi.model.OneDayMinuteLineModel
import com.callenia.android.gurunetwork.hqapi.model.StockChangeDistributionModel
import com.callenia.android.gurunetwork.hqapi.model.StockConnectAHPremiumModel
import com.callenia.android.gurunetwork.hqapi.model.StockConnectChartDataType
import com.callenia.android.gurunetwork.hqapi.model.StockConnectDirectionType
import com.callenia.android.gurunetwork.hqapi.model.StockConstituentModel
import com.callenia.android.gurunetwork.hqapi.model.StockHomeModuleModel
import com.callenia.android.gurunetwork.hqapi.model.StockModuleDetailModel
import com.callenia.android.gurunetwork.hqapi.model.StockModuleListModel
import com.callenia.android.gurunetwork.hqapi.model.StockPrevAfterTradingModel
import com.callenia.android.gurunetwork.hqapi.model.StockRankListModel
import com.callenia.android.gurunetwork.networking.API
import com.callenia.android.gurunetwork.networking.Route
import com.callenia.android.gurunetwork.networking.TargetType
import com.callenia.android.gurunetwork.quoteapi.model.StockHotModuleType
import com.callenia.android.gurunetwork.webapi.model.ChannelSelectRawDataModel
import com.callenia.android.gurunetwork.webapi.model.StockConnectFundOverrideModel
import com.callenia.android.gurunetwork.webapi.model.StockConnectFundOverrideModelV2
import com.callenia.android.gurunetwork.webapi.model.StockDetailModel

/**
 * Sealed root for the untyped requests: its cases supply a path and, optionally, parameters, with
 * no response type attached.
 */
sealed class HQAPI : TargetType {

    class GetSubjectNetChange(ids: String) : HQAPI() {
        override val path: String = "/hq/quote/api/subject/netchange"
        /**
         * ids goes through unchanged as the single subjectId value; no joining or splitting
         * happens here.
         */
        override val parameters: Map<String, String> = mapOf("subjectId" to ids)
    }

    class GetKLineData(
        stockType: String,
        stockCode: String,
        kPeriod: String,
        count: Int,
        timestamp: Long?,
        rightsType: String?
    ) : API<KLineModel>() {
        /**
         * Period and code are path segments, not parameters: stockType hk, kPeriod day and code
         * 00700 give /hq/hk/kline/day/00700/v4.
         */
        override val route: Route.GET = Route.GET("/hq/${stockType}/kline/${kPeriod}/${stockCode}/v4")
        /**
         * count is always present, while rightsType and timestamp may be null and then stay in the
         * map with a null value.
         */
        override val parameters: Map<String, Any?> = mapOf(
            "count" to count,
            "rightsType" to rightsType,
            "timestamp" to timestamp
        )
    }

    class GetOneDayMinuteLine(market: String, code: String) : API<OneDayMinuteLineModel>() {
        /**
         * Overrides path rather than route, unlike most typed requests here, and defines no
         * parameters.
         */
        override val path: String = "/hq/${market}/minute-line/${code}/v4"
    }

    class GetStockModuleRankList(
        market: MarketRegion,
        type: StockHotModuleType,
        startIndex: Int?,
        endIndex: Int?,
        sort: String,
        order: String
    ) : API<StockModuleListModel>() {
        /**
         * The region's name is lowercased into the path, so a region named HK yields
         * /hq/hk/stock-classification.
         */
        override val route: Route.GET = Route.GET("/hq/${market.name.lowercase()}/stock-classification")
        /**
         * type is likewise the lowercased name of the module type; startIndex and endIndex are
         * optional range bounds, and sort and order are passed as given.
         */
        override val parameters: Map<String, Any?> = mapOf(
            "type" to type.name.lowercase(),
            "startIndex" to startIndex,
            "endIndex" to endIndex,
            "sort" to sort,
            "order" to order
        )
    }

    class GetStockModuleDetailList(
        market: MarketRegion,
        type: StockHotModuleType,
        code: String,
        startIndex: Int?,
        endIndex: Int?,
        sort: String,
        order: String
    ) : API<StockModuleDetailModel>() {
        override val route: Route.GET = Route.GET("/hq/${market.name.lowercase()}/stock-classification-detail")
        /**
         * The same parameters as the rank list, plus code.
         */
        override val parameters: Map<String, Any?> = mapOf(
            "type" to type.name.lowercase(),
            "code" to code,
            "startIndex" to startIndex,
            "endIndex" to endIndex,
            "sort" to sort,
            "order" to order
        )
    }

    class GetStockModuleHomeList(market: MarketRegion) : API<StockHomeModuleModel>() {
        override val route: Route.GET = Route.GET("/hq/${market.name.lowercase()}/home-classification")
    }

    @Deprecated("integrated in base-data API")
    class StockQuoteWithUS(stockCodes: String) : HQAPI() {
        override val path: String = "/hq/stocks/base-data-with-us/v1"
        override val parameters: Map<String, String> = mapOf("stockCodes" to stockCodes)
    }

    /**
     * The same path and stockCodes key as GetStockData, but it takes an already joined string and
     * has no response type.
     */
    @Deprecated("use API ver.")
    class GetRealtimeStockBaseData(stockCodes: String) : HQAPI() {
        override val path: String = "/hq/stocks/base-data/v1"
        override val parameters: Map<String, String> = mapOf("stockCodes" to stockCodes)
    }

    @Deprecated("Do not use")
    class MinuteLine(market: String, code: String) : HQAPI() {
        /**
         * Version v3 of the minute-line path that GetOneDayMinuteLine requests as v4.
         */
        override val path: String = "/hq/$market/minute-line/${code}/v3"
    }

    @Deprecated("Do not use")
    class FiveDayMinuteLine(market: String, code: String) : HQAPI() {
        /**
         * Builds exactly the same path as GetFiveDayMinuteLine; only the untyped base differs.
         */
        override val path: String = "/hq/$market/five-day-min-line/${code}/v1"
    }

    class GetFiveDayMinuteLine(market: String, code: String) : API<FiveDayMinuteLineModel>() {
        override val path: String = "/hq/${market}/five-day-min-line/${code}/v1"
    }

    class HeavyVolume : HQAPI() {
        /**
         * Fixed path with no arguments, always the hk ranking list.
         */
        override val path: String = "/hq/hk/ranking-list/heavy-volume"
    }

    @Deprecated("use GetStockConnectRealtimeChart")
    class StockConnectRealtimeChart(direction: String) : HQAPI() {
        /**
         * The same path as GetStockConnectRealtimeChart, whose typed version decodes the body as
         * rows of strings.
         */
        override val path: String = "/hq/stock-connect-chart/${direction}/v2"
    }

    class GetStockConnectRealtimeChart(direction: String) : API<List<List<String>>>() {
        override val route: Route.GET = Route.GET("/hq/stock-connect-chart/${direction}/v2")
    }

    @Deprecated("Unused")
    class GetCapitalFlowInfo(market: String?, stockCode: String?) : API<List<List<String>>>() {
        override val route: Route.GET = Route.GET("/hq/${market}/capital-flow/minute-line/${stockCode}/v1")
    }

    class GetCapitalFlow(market: String, stockCode: String) : HQAPI() {
        /**
         * Version v2 of the capital-flow path, distinct from the minute-line route used by
         * GetCapitalFlowInfo.
         */
        override val path: String = "/hq/${market}/capital-flow/${stockCode}/v2"
    }

    class GetStockDetailBaseData(market: String, stockCode: String) : API<StockDetailModel>() {
        override val route: Route.GET = Route.GET("/hq/${market}/quote-info/${stockCode}/v2")
    }

    class GetTransactionsData(market: String, stockCode: String, count: Int?, id: Int?) :
        HQAPI() {
        override val path: String = "/hq/${market}/transactions/${stockCode}/v1"
        /**
         * count and id are both optional integers, and the map type is narrowed to Int? because no
         * other kind of value is sent.
         */
        override val parameters: Map<String, Int?> = mapOf(
            "count" to count,
            "id" to id
        )
    }

    class GetOrderLevelData(market: String, stockCode: String) : HQAPI() {
        override val path: String = "/hq/${market}/order-level/${stockCode}/v1"
    }

    class GetBuyAndSellList(market: String, stockCode: String) : HQAPI() {
        override val path: String = "/hq/${market}/buyandsellingbroker/${stockCode}/v1"
    }

    class StockPrevAfterTrading(market: String, code: String) : API<StockPrevAfterTradingModel>() {
        /**
         * The pre-post segment selects this endpoint; its body is decoded as
         * StockPrevAfterTradingModel.
         */
        override val route: Route.GET = Route.GET("/hq/${market}/pre-post/${code}/v1")
    }

    @Deprecated("GetMarketConfig")
    class GetMarket : HQAPI() {
        override val path: String = "/hq/markets"
    }

    class GetMarketConfig : API<List<MarketConfig>>() {
        /**
         * Typed counterpart of GetMarket on the same /hq/markets path, decoded as a list of
         * MarketConfig.
         */
        override val route: Route.GET = Route.GET("/hq/markets")
    }

    class StockConnectFlowChart : HQAPI() {
        override val path: String = "/hq/stock-connect-chart/sum"
    }

    class StockConnectAHPremium(
        startIndex: Int?,
        endIndex: Int?,
        sort: String,
        order: String
    ) : API<StockConnectAHPremiumModel>() {
        override val route: Route.GET = Route.GET("/hq/list-ah-rank-by-sort/v1")
        /**
         * Paging and sorting only: no market or code is sent, so the ranking spans whatever the
         * endpoint covers.
         */
        override val parameters: Map<String, Any?> = mapOf(
            "startIndex" to startIndex,
            "endIndex" to endIndex,
            "sort" to sort,
            "order" to order
        )
    }

    class StockConnectFundOverview : API<StockConnectFundOverrideModel>() {
        /**
         * StockConnectFundOverview and StockConnectFundOverviewV2 request the identical v2 route
         * and differ only in the model the body is decoded into.
         */
        override val route: Route.GET = Route.GET("/hq/quote/api/market/flow/entrance/data/v2")
    }

    class StockConnectFundOverviewV2 : API<StockConnectFundOverrideModelV2>() {
        override val route: Route.GET = Route.GET("/hq/quote/api/market/flow/entrance/data/v2")
    }

    class StockConnectFundsRTInfo(
        type: StockConnectChartDataType,
        direction: StockConnectDirectionType
    ) : API<FundsFlowHistoryModel>() {
        /**
         * The path uses each enum's rawValue rather than its name; StockConnectFundsRTInfoV2
         * builds the identical route and differs only in decoding into FundsFlowHistoryModelV2.
         */
        override val route: Route.GET = Route.GET("/hq/stock-connect-chart/${type.rawValue}/${direction.rawValue}/v3")
    }

    class StockConnectFundsRTInfoV2(
        type: StockConnectChartDataType,
        direction: StockConnectDirectionType
    ) : API<FundsFlowHistoryModelV2>() {
        override val route: Route.GET = Route.GET("/hq/stock-connect-chart/${type.rawValue}/${direction.rawValue}/v3")
    }

    class GetETFMarketList(market: MarketRegion) : API<List<ETFMarketModel>>() {
        /**
         * Unlike the other region-based routes, the name is inserted without lowercasing, so it
         * reaches the path in the case it is declared with.
         */
        override val route: Route.GET = Route.GET("/hq/${market.name}/etf/full-list")
    }

    class GetFundIndices : API<List<FundIndexWithTrend>>() {
        override val route: Route.GET = Route.GET("/hq/etf/index/v1")
    }

    class GetStockData(stockCodes: List<String>) : API<List<GuruStock>>() {
        override val route: Route.GET = Route.GET("/hq/stocks/base-data/v1")
        /**
         * Codes are comma-joined into one value: listOf("00700", "AAPL") sends
         * stockCodes=00700,AAPL.
         */
        override val parameters: Map<String, String> = mapOf("stockCodes" to stockCodes.joinToString(","))
    }

    class GetKlineInfo(klineType: String, stockType: String, stockCode: String, count: Int, rightsType: String, timestamp: String) : HQAPI() {
        /**
         * Older v3 counterpart of GetKLineData: every argument is required and timestamp is a
         * String rather than a nullable Long.
         */
        override val path: String = "/hq/${stockType}/kline/${klineType}/${stockCode}/v3"
        override val parameters: Map<String, Any?> = mapOf(
            "count" to count,
            "rightsType" to rightsType,
            "timestamp" to timestamp
        )
    }

    class GetMarketHotClassify(market: MarketRegion) : API<List<ChannelSelectRawDataModel>>() {
        /**
         * GetMarketHotClassify and GetMarketStockRankClassify both decode into lists of
         * ChannelSelectRawDataModel and differ only in the final path segment.
         */
        override val route: Route.GET = Route.GET("/hq/${market.name.lowercase()}/hot-classification-type")
    }

    class GetMarketOverviewInfo(market: MarketRegion) : API<MarketOverviewModel>() {
        override val route: Route.GET = Route.GET("/hq/${market.name.lowercase()}/market-overview")
    }

    class GetMarketStockChangeInfo(market: MarketRegion) : API<StockChangeDistributionModel>() {
        /**
         * The up-down-distribution segment selects this endpoint; its body is decoded as
         * StockChangeDistributionModel.
         */
        override val route: Route.GET = Route.GET("/hq/${market.name.lowercase()}/up-down-distribution")
    }

    class GetMarketStockRankClassify(market: MarketRegion) : API<List<ChannelSelectRawDataModel>>() {
        override val route: Route.GET = Route.GET("/hq/${market.name.lowercase()}/stock-list-type")
    }

    class GetMarketStockRankList(
        market: MarketRegion,
        channelId: String,
        startIndex: Int?,
        endIndex: Int?,
        sort: String,
        order: String
    ) : API<StockRankListModel>() {
        override val route: Route.GET = Route.GET("/hq/${market.name.lowercase()}/stock-list")
        /**
         * channelId is sent under the key type, not channelId.
         */
        override val parameters: Map<String, Any?> = mapOf(
            "type" to channelId,
            "startIndex" to startIndex,
            "endIndex" to endIndex,
            "sort" to sort,
            "order" to order
        )
    }

    class GetStockNetChange(stockCodes: String) : HQAPI() {
        override val path: String = "/hq/stocks/net-change"
        /**
         * stockCodes is one pre-joined string here, unlike GetStockData, which joins a list
         * itself.
         */
        override val parameters: Map<String, String> = mapOf("stockCodes" to stockCodes)
    }

    class GetAIndexChangeCounts : HQAPI() {
        /**
         * Fixed path for the shsz change counts; takes no arguments.
         */
        override val path: String = "/hq/market/shsz/change-counts/v1"
    }

    class GetConstituentStocks(market: String, code: String, startIndex: Int?, endIndex: Int?, sort: String, order: String) : API<StockConstituentModel>() {
        override val route: Route.GET = Route.GET("/hq/list-index-component/v1")
        /**
         * market and code travel as query parameters rather than path segments, alongside the same
         * range and sort options as the other list requests.
         */
        override val parameters: Map<String, Any?> = mapOf(
            "market" to market,
            "code" to code,
            "startIndex" to startIndex,
            "endIndex" to endIndex,
            "sort" to sort,
            "order" to order
        )
    }

}
