/*
 * Holds one serializable record: an optional trade status plus three amounts, each paired with its
 * own preformatted text field.
 */
package com.callenia.android.gurunetwork.webapi.model

import com.callenia.android.gurunetwork.quoteapi.model.StockBaseData
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so kotlinx.serialization can decode input that omits any field.
 */
@Serializable
data class StockConnectFundModelV2(
    val tradeStatus: StockBaseData.TradeStatus? = null,
// 净买入
    val netBuyTurnover: Double? = null,
    // 净买入 格式化字符串
    val netBuyTurnoverText: String? = null,
    // 额度余额
    val quotaBalance: Double? = null,
    // 额度余额 格式化字符串
    val quotaBalanceText: String? = null,
    // 交易总额
    val tradValSum: Double? = null,
    // 交易总额 格式化字符串
    val tradValSumText: String? = null
)
