/*
 * Holds an optional update timestamp and six optional StockConnectFundModel entries, which the
 * field comments group into northbound, southbound and combined flows.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so kotlinx decoding accepts JSON with any of these keys
 * missing.
 */
@Serializable
data class StockConnectFundOverrideModel(
    val updateTimestamp:Long? = null,
    //北向资金
    val hkSHMarketFlowDetail: StockConnectFundModel? = null,//沪股通资金重写
    val hkSZMarketFlowDetail:StockConnectFundModel? = null,//深股通资金重写
    //南向资金
    val shMarketFlowDetail: StockConnectFundModel? = null,//港股通(沪)资金重写
    val szMarketFlowDetail:StockConnectFundModel? = null,//港股通(深)资金重写
    //合并资金
    val hkSHSZTotalMarketFlowDetail:StockConnectFundModel? = null,//沪深股通合并资金重写
    val shSZTotalMarketFlowDetail:StockConnectFundModel? = null,//港股通合并资金重写
    
)
