/*
 * Holds one stock's stock-pool history: entry and removal times, change figures, selected and
 * target prices, and selection count.
 */
package com.callenia.android.gurunetwork.dataapi.model

import com.callenia.android.gurunetwork.hqapi.model.StockBaseDataModel
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so decoding accepts payloads that omit any of them.
 */
@Serializable
data class StockSelectedHistoryModel(
    var stock: StockBaseDataModel? = null,
    val outDate: Long? = null,  //剔除时间
    val inDate: Long? = null,  //进股池时间
    val maxNetChange: Double? = null,  //自进股池到现在最大的涨跌幅
    val netChange: Double? = null,  //交易时间是当前涨跌幅，非交易时间是退票前一天的涨跌幅
    val selectedPrice: Double? = null,  //当前价格
    val targetPrice: Double? = null,  //目标价
    val selectedCount: Int? = null, //被精选次数
)
