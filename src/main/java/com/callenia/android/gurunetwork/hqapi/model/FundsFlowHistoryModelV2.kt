/*
 * Serializable funds-flow history with V2 entries and a StockBaseData.TradeStatus in place of the
 * Boolean trade flag; all fields default to null.
 */
package com.callenia.android.gurunetwork.hqapi.model

import com.callenia.android.gurunetwork.quoteapi.model.StockBaseData
import kotlinx.serialization.Serializable

@Serializable
data class FundsFlowHistoryModelV2(
    val data: List<FundsFlowDataModelV2?>? = null,
    val tradeStatus: StockBaseData.TradeStatus? = null,
    val timestamp: Long? = null
)
