/*
 * Describes the fund and ETF endpoints as request types. Each nested class extends API with its
 * response model as the type argument and overrides route with a GET path. Classes that take query
 * values also override parameters with a map built from their constructor arguments. Per-fund
 * endpoints put innerCode into the path itself, while ETF endpoints identify the fund by market
 * and code as query values.
 */
package com.callenia.android.gurunetwork.fundapi

import com.callenia.android.gurunetwork.dataapi.model.CombinedIncomeInterval
import com.callenia.android.gurunetwork.fundapi.model.EtfInfoModel
import com.callenia.android.gurunetwork.fundapi.model.FundBasicDetailInfoModel
import com.callenia.android.gurunetwork.fundapi.model.FundBriefInfoModel
import com.callenia.android.gurunetwork.fundapi.model.FundDiagnosisModel
import com.callenia.android.gurunetwork.fundapi.model.FundHoldInfoModel
import com.callenia.android.gurunetwork.fundapi.model.FundIndustryConfigModel
import com.callenia.android.gurunetwork.fundapi.model.FundManagerDetailModel
import com.callenia.android.gurunetwork.fundapi.model.FundRankListCategoryModel
import com.callenia.android.gurunetwork.fundapi.model.FundRankListModel
import com.callenia.android.gurunetwork.fundapi.model.GLHFeaturedFundModel
import com.callenia.android.gurunetwork.fundapi.model.HistoryPerformanceModel
import com.callenia.android.gurunetwork.fundapi.model.PerformanceTrendModel
import com.callenia.android.gurunetwork.genericmodel.GuruStock
import com.callenia.android.gurunetwork.networking.API
import com.callenia.android.gurunetwork.networking.Route.GET
import com.callenia.android.gurunetwork.networking.TargetType
import com.callenia.android.gurunetwork.webapi.model.FoundationModel

/**
 * The nested classes extend API, not FundAPI, so FundAPI only groups them under one name; the
 * sealed modifier keeps further subclasses of FundAPI in this package and module.
 */
sealed class FundAPI: TargetType {

    /**
     * 获取基金品类
     */
    class GetFundCategories: API<List<FundRankListCategoryModel>>() {
        override val route = GET("/fund/list-fund-type")
    }

    /**
     * 获取公募基金排行榜单
     *
     */
    class GetPublicFundRankList(startIndex: Int?, endIndex: Int?, sortBy: String?, order: String?, type: Int?): API<FundRankListModel>() {
        override val route = GET("/fund/list-public-fund-rank/v1")

        /**
         * Keys are the names sent to the server, so sortBy goes out as sort and type as
         * fundTypeCode; null arguments stay in the map as null values.
         */
        override val parameters = mapOf(
            "startIndex" to startIndex,
            "endIndex" to endIndex,
            "sort" to sortBy,
            "order" to order,
            "fundTypeCode" to type
        )
    }

    /**
     * 获取私募基金排行榜单
     *
     */
    class GetPrivateFundRankList(startIndex: Int?, endIndex: Int?, sortBy: String?, order: String?): API<FundRankListModel>() {
        override val route = GET("/fund/list-private-fund-rank/v1")

        /**
         * Same keys as the public list minus fundTypeCode, so private funds have no type filter
         * here.
         */
        override val parameters = mapOf(
            "startIndex" to startIndex,
            "endIndex" to endIndex,
            "sort" to sortBy,
            "order" to order
        )
    }

    /**
     * 获取精选基金组合列表
     */
    class GetGLHFeaturedFundsList(startIndex: Int?, endIndex: Int?, sort: String, order: String): API<GLHFeaturedFundModel>() {
        override val route = GET("/fund/perfect-fund/list")

        /**
         * Unlike the rank lists, sort and order are non-null here, so callers must always supply
         * them.
         */
        override val parameters = mapOf(
            "startIndex" to startIndex,
            "endIndex" to endIndex,
            "sort" to sort,
            "order" to order
        )
    }

    /**
     * 获取历史业绩
     */
    class GetFundHistoryPerformance(innerCode: String?): API<HistoryPerformanceModel>() {
        /**
         * innerCode is a path segment here rather than a query value, as in every per-fund
         * endpoint below.
         */
        override val route = GET("/fund/historical-achievements/$innerCode")
    }

    /**
     * 基金诊断
     */
    class GetFundDiagnosis(innerCode: String?): API<FundDiagnosisModel>() {
        override val route = GET("/fund/diagnosis/$innerCode")
    }

    /**
     * 收益表现
     */
    class GetFundPerformanceTrend(innerCode: String?, period: CombinedIncomeInterval): API<List<PerformanceTrendModel>>() {
        override val route = GET("/fund/performance-trend/$innerCode")
        /**
         * The interval is sent as its type property, not as the enum constant's name.
         */
        override val parameters = mapOf(
            "period" to period.type
        )
    }

    /**
     * 精选组合 - 业绩趋势
     */
    class GetGLHFeaturedFundTrend(innerCode: String?, period: CombinedIncomeInterval): API<List<PerformanceTrendModel>>() {
        /**
         * Uses the same period encoding as GetFundPerformanceTrend but reads the
         * featured-portfolio chart route.
         */
        override val route = GET("/fund/perfect-fund/chart/$innerCode")
        override val parameters = mapOf(
            "period" to period.type
        )
    }

    /**
     * 基金资产配置
     */
    class GetFundHoldConfigInfo(innerCode: String?): API<FundHoldInfoModel>() {
        override val route = GET("/fund/asset-allocation/$innerCode")
    }

    /**
     * 基金经理
     */
    class GetFundMangerInfo(innerCode: String?): API<List<FundManagerDetailModel>>() {
        override val route = GET("/fund/archives/manager/$innerCode")
    }

    /**
     * 基金信息
     */
    class GetFundBriefInfo(innerCode: String?): API<FundBriefInfoModel>() {
        override val route = GET("/fund/brief-info/$innerCode")
    }

    /**
     * The archives info route returns fund and company label lists, unlike the brief-info route
     * above.
     */
    class GetFundDetailBasicInfo(innerCode: String?): API<FundBasicDetailInfoModel>() {
        override val route = GET("/fund/archives/info/$innerCode")
    }

    /**
     * The response type comes from the webapi model package rather than the fundapi models.
     */
    class GetFundBasicInfo(innerCode: String?): API<FoundationModel>() {
        override val route = GET("/fund/basic-info/$innerCode")
    }

    /**
     * 基金行业配置
     */
    class GetFundIndustryConfig(innerCode: String?, limit: Int?): API<FundIndustryConfigModel>() {
        override val route = GET("/fund/invest-industry/$innerCode")

        /**
         * limit is nullable, so a null limit stays in the map as a null value.
         */
        override val parameters = mapOf("limit" to limit)
    }

    /**
     * ETF 的基本信息
     */
    class GetEtfInfo(market: GuruStock.Market, code: String): API<EtfInfoModel>() {
        override val route = GET("/fund/etf/info")
        /**
         * Market is sent as its enum name, for example a constant named US goes out as "US", and
         * code is passed unchanged.
         */
        override val parameters = mapOf(
            "market" to market.name,
            "code" to code
        )
    }

    /**
     * ETF 的成分股
     */
    class GetEtfStocksList(market: GuruStock.Market, code: String): API<List<GuruStock>>() {
        /**
         * Takes the same market and code values as GetEtfInfo, and each holding is decoded as a
         * GuruStock.
         */
        override val route = GET("/fund/etf/holding")
        override val parameters = mapOf(
            "market" to market.name,
            "code" to code
        )
    }
}
