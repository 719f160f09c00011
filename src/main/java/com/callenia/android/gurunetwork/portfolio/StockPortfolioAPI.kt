/*
 * Describes the requests the app sends to the stock portfolio backend. Each nested class extends
 * API, whose type argument is the model the response is decoded into. Each class fixes an HTTP
 * method and path in `route` and, where the call needs them, builds named values in `parameters`
 * from its constructor arguments. Some codes and ids are written into the path string, while the
 * rest go into the map under the server's field names. Both values are computed once, when the
 * object is built. The nested classes extend API rather than StockPortfolioAPI, so the sealed
 * parent only groups them by name.
 */
package com.callenia.android.gurunetwork.portfolio

import com.callenia.android.gurunetwork.feedsflowmodel.StockDiscussModel
import com.callenia.android.gurunetwork.networking.API
import com.callenia.android.gurunetwork.networking.Route
import com.callenia.android.gurunetwork.networking.TargetType
import com.callenia.android.gurunetwork.portfolio.model.CreatePortfolioResultModel
import com.callenia.android.gurunetwork.portfolio.model.HistoryRecordDetailModel
import com.callenia.android.gurunetwork.portfolio.model.PortfolioAdjustResultModel
import com.callenia.android.gurunetwork.portfolio.model.PortfolioNotifyModel
import com.callenia.android.gurunetwork.portfolio.model.PortfolioPositionShareModel
import com.callenia.android.gurunetwork.portfolio.model.PortfolioPositionSubmitModel
import com.callenia.android.gurunetwork.portfolio.model.StockPortfolioAdjustModel
import com.callenia.android.gurunetwork.portfolio.model.StockPortfolioBasicDataModel
import com.callenia.android.gurunetwork.portfolio.model.StockPortfolioBriefModel
import com.callenia.android.gurunetwork.portfolio.model.StockPortfolioConfigModel
import com.callenia.android.gurunetwork.portfolio.model.StockPortfolioDrawDownModel
import com.callenia.android.gurunetwork.portfolio.model.StockPortfolioFollowStatusModel
import com.callenia.android.gurunetwork.portfolio.model.StockPortfolioModel
import com.callenia.android.gurunetwork.portfolio.model.StockPortfolioNetValueModel
import com.callenia.android.gurunetwork.portfolio.model.StockPortfolioPositionDetailModel
import com.callenia.android.gurunetwork.portfolio.model.StockPortfolioPositionModel
import com.callenia.android.gurunetwork.portfolio.model.StockPortfolioRankModel
import com.callenia.android.gurunetwork.portfolio.model.StockPortfolioRankSort
import com.callenia.android.gurunetwork.portfolio.model.StockPortfolioRecommendCountModel
import com.callenia.android.gurunetwork.portfolio.model.StockPortfolioTimeRange
import com.callenia.android.gurunetwork.portfolio.model.StockPortfolioTotalIncomeModel
import com.callenia.android.gurunetwork.portfolio.model.StockPositionModel
import com.callenia.android.gurunetwork.webapi.model.SearchStockPortfolioListModel
import com.callenia.android.gurunetwork.webapi.model.UserInfo

/**
 * @goal 股票组合 API
 *
 */
sealed class StockPortfolioAPI : TargetType {

    /**
     * Asks for the income of one portfolio over a chosen time range.
     */
    class GetStockPortfolioTotalIncome(
            portfolioCode: String,
            portfolioTimeRange: StockPortfolioTimeRange
    ) :
            API<StockPortfolioTotalIncomeModel>() {

        override val route: Route.GET = Route.GET("/api/portfolio/profit/v1")
        /**
         * The range is sent as its enum constant's `name`, so renaming a StockPortfolioTimeRange
         * constant changes the text sent under "profitTimeRange".
         */
        override val parameters: Map<String, Any> = mapOf<String, Any>(
                "portfolioCode" to portfolioCode,
                "profitTimeRange" to portfolioTimeRange.name
        )
    }

    class GetStockPortfolioMonthIncome(portfolioCode: String?) :
            API<StockPortfolioTotalIncomeModel>() {
        override val route: Route.GET = Route.GET("/api/portfolio/monthProfit/v1")
        /**
         * The map's value type admits null, so a null code is put into the map as it is.
         */
        override val parameters: Map<String, Any?>? = mapOf("portfolioCode" to portfolioCode)
    }

    class GetStockPortfolioPositionDetail(
            portfolioCode: String
    ) : API<StockPortfolioPositionDetailModel>() {

        override val route: Route.GET = Route.GET("/api/portfolio/positionDetail/v1")
        override val parameters: Map<String, Any> = mapOf(
                "portfolioCode" to portfolioCode
        )
    }

    /**
     * Pages through a portfolio's net value history, with the caller choosing where each page
     * starts.
     */
    class GetStockPortfolioNetValueHistory(
            portfolioCode: String?,
            index: Long
    ) : API<StockPortfolioNetValueModel>() {
        override val route: Route.GET = Route.GET("/api/portfolio/netValues/v1")
        /**
         * The page size is fixed at 15 here, so a caller that loads more pages only has to change
         * `index`.
         */
        override val parameters: Map<String, Any?>? = mapOf(
                "portfolioCode" to portfolioCode,
                "index" to index,
                "count" to 15
        )
    }

    class GetStockPortfolioMaxDrawDown(portfolioCode: String?) : API<StockPortfolioDrawDownModel>() {
        override val route: Route.GET = Route.GET("/api/portfolio/drawdown/v1")
        override val parameters: Map<String, Any?>? = mapOf("portfolioCode" to portfolioCode)
    }


    class GetStockPortfolioConfig(portfolioCode: String) :
            API<StockPortfolioConfigModel>() {
        override val route: Route.GET = Route.GET("/api/portfolio/stockConfig/v1")
        override val parameters: Map<String, Any> = mapOf("portfolioCode" to portfolioCode)
    }

    /**
     * Loads the discussion feed shown on a portfolio's detail page, paged by timestamp and
     * optionally narrowed by userId.
     */
    class GetStockPortfolioDetailDiscuss(
            portfolioCode: String?, timestamp: Long?, userId: Int?
    ) : API<List<StockDiscussModel>>() {
        /**
         * The code goes into the path through a string template, so a null code becomes the
         * literal text null in the URL.
         */
        override val route: Route.GET =
                Route.GET("/api/community/portfolio/${portfolioCode}/dynamics/v1")
        override val parameters: Map<String, Any?> = mapOf(
                "timestamp" to timestamp,
                "userId" to userId
        )
    }

    /**
     * Each element of the response is itself a list of records, so the result is nested two levels
     * deep.
     */
    class GetStockPortfolioRecord(
            portfolioCode: String?,
            timestamp: Long?
    ) : API<List<List<HistoryRecordDetailModel>>>() {
        override val route: Route = Route.GET("/api/portfolio/listAdjustHistory/v1")
        /**
         * The caller's timestamp is sent under the key "index", not "timestamp", with a fixed page
         * size of 15.
         */
        override val parameters: Map<String, Any?> = mapOf(
                "portfolioCode" to portfolioCode,
                "index" to timestamp,
                "count" to 15
        )
    }

    class GetStockPortfolioNotify(portfolioCode: String) :
            API<PortfolioNotifyModel>() {
        /**
         * The code is joined to the path with `+` and there is no parameters override, so the
         * request carries no named values.
         */
        override val route: Route = Route.GET("/api/portfolio/notify/v1/" + portfolioCode)
    }

    class StockPortfolioBriefInfo(code: String) : API<StockPortfolioBriefModel>() {
        /**
         * The portfolio code is part of the path, not a parameter.
         */
        override val route: Route.GET = Route.GET("/api/portfolio/${code}/detail/v1")
    }

    class CreateStockPortfolio(
            name: String, description: String? = null
    ) : API<CreatePortfolioResultModel>() {
        override val route: Route.POST = Route.POST("/api/portfolio/add/v1")
        /**
         * The description is sent under "desc". When it is omitted, the key is still present with
         * a null value.
         */
        override val parameters: Map<String, String?> = mapOf("name" to name, "desc" to description)
    }

    class CloseStockPortfolio(code: String) : API<Unit>() {
        /**
         * This path ends in "/close", while StopStockPortfolio posts to ".../close/v1". The two
         * classes therefore target different endpoints.
         */
        override val route: Route.POST = Route.POST("/api/portfolio/${code}/close")
    }

    class EditStockPortfolio(
            code: String, name: String,
            description: String? = null
    ) : API<Unit>() {
        /**
         * Uses PUT with the code in the path and the same "name"/"desc" keys as
         * CreateStockPortfolio.
         */
        override val route: Route.PUT = Route.PUT("/api/portfolio/${code}/v1")
        override val parameters: Map<String, String?> = mapOf("name" to name, "desc" to description)
    }

    class StockPortfolioSort(list: List<String>?) : API<Unit>() {
        override val route: Route.POST = Route.POST("/api/portfolio/columns/sort/v1")
        /**
         * Uses the same "portfolioCodeList" key as the follow, unfollow and followed-sort
         * requests; only the path differs.
         */
        override val parameters: Map<String, List<String>?> = mapOf("portfolioCodeList" to list)
    }

    class StockPortfolioList(userId: Int? = null) : API<List<StockPortfolioModel>>() {
        override val route: Route.GET = Route.GET("/api/portfolio/list/v1")
        /**
         * With the default null, "userId" is still a key in the map, with a null value.
         */
        override val parameters: Map<String, Int?> = mapOf("userId" to userId)
    }

    class UnfollowStockPortfolio(list: List<String>?) : API<Unit>() {
        override val route: Route.POST = Route.POST("/api/portfolio/unfollow/v1")
        override val parameters: Map<String, List<String>?> = mapOf("portfolioCodeList" to list)
    }

    /**
     * Fetches the data used before an adjustment, which SubmitPortfolioAdjustPosition then posts
     * back to "/api/portfolio/adjust/v1".
     */
    class StockPortfolioAdjust(portfolioCode: String?) : API<StockPortfolioAdjustModel>() {
        override val route: Route.GET = Route.GET("/api/portfolio/pre/adjust/v1")
        override val parameters: Map<String, String?>? = mapOf("portfolioCode" to portfolioCode)
    }

    class SubmitPortfolioAdjustPosition(
            submitMode: PortfolioPositionSubmitModel
    ) : API<PortfolioAdjustResultModel>() {
        override val route: Route = Route.POST("/api/portfolio/adjust/v1")
        /**
         * Copies six fields of the submit model into a flat map. stockRequestVoList is put in as
         * the list object itself, not split into keys.
         */
        override val parameters: Map<String, Any?> = mapOf(
                "portfolioCode" to submitMode.portfolioCode,
                "cashOriginalRatio" to submitMode.cashOriginalRatio,
                "cashOriginalValue" to submitMode.cashOriginalValue,
                "cashTargetRatio" to submitMode.cashTargetRatio,
                "adjustReason" to submitMode.adjustReason,
                "stockRequestVoList" to submitMode.stockRequestVoList
        )
    }

    class StopStockPortfolio(portfolioCode: String) : API<Unit>() {
        /**
         * Posts to ".../close/v1", unlike CloseStockPortfolio's ".../close".
         */
        override val route: Route.POST = Route.POST("/api/portfolio/${portfolioCode}/close/v1")
    }

    class GetStockPortfolioBasicData(portfolioCode: String) : API<StockPortfolioBasicDataModel>() {
        override val route: Route.GET = Route.GET("/api/portfolio/head/v1")
        /**
         * Reads the header data of a portfolio from a fixed path, keyed by "portfolioCode".
         */
        override val parameters: Map<String, Any>? = mapOf("portfolioCode" to portfolioCode)
    }

    class GetStockPortfolioRecommend(page: Int) : API<StockPortfolioRecommendCountModel>() {
        override val route: Route.POST = Route.POST("/api/portfolio/recommend/attention/list/v1")
        /**
         * Uses POST even though it only reads data. The page size is fixed at 5, so page 2 asks
         * for recommendations 6 to 10 if pages start at 1.
         */
        override val parameters: Map<String, Int>? = mapOf("page" to page, "pageSize" to 5)
    }

    class GetStockPortfolioStatus(list: List<String>) : API<List<StockPortfolioFollowStatusModel>>() {
        override val route: Route = Route.POST("/api/portfolio/follow/status/v1")
        /**
         * Sends every code in one request and expects one status model per entry in the returned
         * list.
         */
        override val parameters: Map<String, Any>? = mapOf("portfolioCodeList" to list)
    }

    class SearchFollowedStockPortfolios(keyword:String) :API<List<StockPortfolioModel>>(){
        override val route: Route = Route.GET("/api/portfolio/follow/search/list/v1")
        /**
         * Searches only among the portfolios being followed, by keyword.
         */
        override val parameters: Map<String, Any>? = mapOf("keyword" to keyword)
    }

    class FollowedStockPortfolioList(userId: Int?) : API<List<StockPortfolioModel>>() {
        /**
         * The userId is templated into the path, so a null id becomes the text null in the URL.
         */
        override val route: Route.GET = Route.GET("/api/portfolio/${userId}/follow/list/v1")
    }

    class FollowStockPortfolio(list: List<String>) : API<Unit>() {
        override val route: Route.POST = Route.POST("/api/portfolio/follow/v1")
        /**
         * Unlike the sort and unfollow requests, the list here is not nullable.
         */
        override val parameters: Map<String, List<String>> = mapOf("portfolioCodeList" to list)
    }

    class FollowedStockPortfolioSort(list: List<String>?) : API<Unit>() {
        override val route: Route.POST = Route.POST("/api/portfolio/follow/columns/sort/v1")
        override val parameters: Map<String, List<String>?> = mapOf("portfolioCodeList" to list)
    }

    class SearchStockPortfolioList(page: Int, keyword: String) : API<SearchStockPortfolioListModel>() {
        override val route: Route = Route.GET("/api/search/portfolio/keyword/v1")
        /**
         * Sends the page together with the keyword. The result is one model rather than a list.
         */
        override val parameters: Map<String, Any>? = mapOf("page" to page, "keyword" to keyword)
    }

    class GetAddStockInfo(portfolioCode: String, list: List<String>?) : API<List<StockPositionModel>>() {
        override val route: Route.POST = Route.POST("/api/portfolio/add/stock")
        /**
         * The stock codes go under "codes". The request returns one position model per stock to
         * add.
         */
        override val parameters: Map<String, Any?> = mapOf("codes" to list, "portfolioCode" to portfolioCode)
    }

    class GetPortfolioShareInfo(list: List<PortfolioAdjustResultModel>) : API<List<PortfolioPositionShareModel>>() {
        override val route: Route = Route.POST("/api/portfolio/batchQueryAdjust/v1")
        /**
         * Wraps the whole list of adjustment results under the single key "params".
         */
        override val parameters: Map<String, Any> = mapOf("params" to list)
    }

    /**
     * Uses the same path as GetStockPortfolioPositionDetail but decodes into
     * StockPortfolioPositionModel and accepts a null code.
     */
    class GetStockPortPositionDetail(portfolioCode:String?):API<StockPortfolioPositionModel>(){
        override val route: Route = Route.GET("/api/portfolio/positionDetail/v1")
        override val parameters: Map<String, Any?>? = mapOf("portfolioCode" to portfolioCode)
    }

    class GetPortfolioFansList(portfolioCode: String?, page: Int):API<List<UserInfo>>(){
        override val route: Route = Route.GET("/api/friendships/portfolio/followers/v1")
        /**
         * Pages through the users who follow a portfolio.
         */
        override val parameters: Map<String, Any?>? = mapOf( "portfolioCode" to portfolioCode,"page" to page)
    }

    class GetPortfolioRankList(startIndex:Int?, endIndex:Int?, boardType: StockPortfolioRankSort): API<StockPortfolioRankModel>(){
        override val route: Route = Route.GET("/api/portfolio/ranking/v1")
        /**
         * The board type is sent as its enum constant's `name`. A null start or end index is kept
         * in the map as a null value.
         */
        override val parameters: Map<String, Any?>? = mapOf("startIndex" to startIndex, "endIndex" to endIndex,"boardType" to boardType.name)
    }
}
