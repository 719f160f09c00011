package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

/**
 * 沪深港通，含字段 updateTimestamp
 */
@Serializable
data class StockConnectFundOverrideModelV2(
    val updateTimestamp: Long? = null,
    val hkSHMarketFlowDetail: StockConnectFundModelV2? = null,
    val hkSZMarketFlowDetail: StockConnectFundModelV2? = null,
    val shMarketFlowDetail: StockConnectFundModelV2? = null,
    val szMarketFlowDetail: StockConnectFundModelV2? = null,
    val hkSHSZTotalMarketFlowDetail: StockConnectFundModelV2? = null,
    val shSZTotalMarketFlowDetail: StockConnectFundModelV2? = null,
)
