/*
 * Describes quote-service requests as a sealed family of TargetType cases, each fixing a path and
 * sometimes parameters; only CapitalFlowIn overrides the method, setting POST, while the others
 * keep whatever TargetType supplies.
 */
package com.callenia.android.gurunetwork.quoteapi

import com.callenia.android.gurunetwork.genericmodel.GuruStock
import com.callenia.android.gurunetwork.networking.Route
import com.callenia.android.gurunetwork.networking.TargetType
import com.github.kittinunf.fuel.core.DataPart
import com.github.kittinunf.fuel.core.Method

/**
 * 股票行情相关接口
 */

sealed class QuoteAPI: TargetType {

    class CapitalFlowIn(stocks:List<GuruStock>): QuoteAPI() {
        override val path: String = "/quote/api/stocks/capital-inflow"
        /**
         * The GuruStock list goes in unconverted, unlike QueryStockBaseData, which flattens its
         * codes into one string.
         */
        override val parameters: Map<String, Any> = mapOf("stocks" to stocks)
        override val method: Method = Method.POST
    }

    class QueryStockBaseData(param: List<String>): QuoteAPI() {
        override val path: String = "/quote/api/stocks/base-data"
        /**
         * Codes are joined with commas, so ["A","B"] is sent as "A,B".
         */
        override val parameters: Map<String, String> = mapOf("stockCodes" to param.joinToString(","))
    }

    /**
     * 沪深港通涨跌幅排行
     */
    class StockConnectChangeRank(direction: String):QuoteAPI(){
        override val path: String = "/hq/net-change/board/$direction"
    }

    /**
     * 沪深港通历史流向
     * timestamp 截止时间戳
     * count 数据量
     */
    class StockConnectHistoryChart(direction: String, type: String, timestamp: Long? = null): QuoteAPI() {
        override val path: String = "/data/api/hkshsz-connect-chart/$direction/$type/v2"
        /**
         * count is fixed at 500, and timestamp may be null, which is why the map allows null
         * values.
         */
        override val parameters: Map<String, Any?> = mapOf("timestamp" to timestamp, "count" to 500L)
    }

    /**
     * 股票池涨跌幅数据和k线
     */
    class StockPoolKLine(subjectId: Int) : QuoteAPI() {
        /**
         * subjectId becomes a path segment, so 12 gives /quote/api/subject/12/kline.
         */
        override val path: String = "/quote/api/subject/${subjectId}/kline"
    }
}
