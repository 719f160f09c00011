/*
 * Serializable holder pairing preferred-stock info, tag strings and chart data, each nullable and
 * starting as null.
 */
package com.callenia.android.gurunetwork.dataapi.model

import kotlinx.serialization.Serializable

/**
 * 行行优先股信息
 */
@Serializable
class PreferredStockDetailModel {
    /**
     * 行行优先股详情
     */
    var info: PreferredStockTempModel? = null

    /**
     * 其他数据标签
     */
    var highlights: List<String?>? = null
        /**
         * Only code inside this class can assign highlights; other callers can only read it.
         */
        private set

    /**
     * 行行优先股走势
     */
    var chart: PriceTempDetailModel? = null
}
