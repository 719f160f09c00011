/*
 * Sort options for stock connect fund flow, each paired with the camelCase string kept in value.
 */
package com.callenia.android.gurunetwork.dataapi.model

enum class StockConnectFundFlowSort(val value: String) {
    BUY_AMOUNT("buyAmount"),
    HOLD_MARKET_VALUE("holdMarketValue"),
    HOLD_RATIO("holdRatio"),
}
