package com.callenia.android.gurunetwork.quoteapi.model

import kotlinx.serialization.Serializable

/**
 * 股票池涨跌幅数据
 */
@Serializable
data class SubjectStockPoolHeaderDataModel (
        val advanced: Int? = null,
        val chart: List<List<Double?>?>? = null,
        val declined: Int? = null,
        val unchanged:Int? = null
)
