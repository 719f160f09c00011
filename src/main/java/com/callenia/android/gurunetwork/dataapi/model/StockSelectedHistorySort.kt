/*
 * Sort keys for the selection history; each value string matches a StockSelectedHistoryModel
 * property name.
 */
package com.callenia.android.gurunetwork.dataapi.model

enum class StockSelectedHistorySort(val value:String) {
    OUT_DATE("outDate"),
    IN_DATE("inDate"),
    MAX_NET_CHANGE("maxNetChange"),
    NET_CHANGE("netChange"),
    SELECTED_PRICE("selectedPrice"),
    PERIOD_TARGET_PRICE("targetPrice"),
    SELECTED_COUNT("selectedCount"),
}
