package com.callenia.android.gurunetwork.dataapi.model

import kotlinx.serialization.Serializable

/** One candle of a K-line: its prices and what was traded in it. */
@Serializable
class StockCandleKLineModel(
    val timestamp: Long? = null,
    val openPrice: Double? = null,
    val closePrice: Double? = null,
    val highPrice: Double? = null,
    val lowPrice: Double? = null,
    val turnoverVolume: Double? = null,
    val turnoverValue: Double? = null,
)
