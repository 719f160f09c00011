/*
 * Serializable holder for a market's previous close price and intraday trades, with every field
 * nullable and defaulting to null.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

/**
 * Each transactions row holds strings for time, price and volume, so callers parse the numbers
 * themselves.
 */
@Serializable
class TransactionsDataModel(
    var market: String? = null,

    /**
     * 前收盘价
     */
    var preClosePrice: Double? = null,

    /**
     * 分时成交信息，包括时间、价格、成交量，从左到右依次是时间（格式:小时:分钟）、价格、成交量
     */
    var transactions: Array<Array<String>>? = null,
)
