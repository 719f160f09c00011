/*
 * Enumerates stock sort properties, each pairing a constant with the camelCase string held in
 * value.
 */
package com.callenia.android.gurunetwork.webapi.model

enum class StockSortProperty(val value: String) {
    SPEED("speed"),
    /**
     * The string's spelling differs from the constant's: NET_IN_FLOW carries netInflow, not
     * netInFlow.
     */
    NET_IN_FLOW("netInflow"),
    FIVE_DAY_NET_INFLOW("fiveDayNetInflow"),
    TEN_DAY_NET_INFLOW("tenDayNetInflow"),
    PRICE("price"),
    NET_CHANGE("netChange"),
    FIVE_DAY_NET_CHANGE("fiveDayNetChange"),
    TEN_DAY_NET_CHANGE("tenDayNetChange"),
    INC_RESP_RATIO("incRespRatio"),
    FIVE_DAY_INC_RESP_RATIO("fiveDayIncRespRatio"),
    TEN_DAY_INC_RESP_RATIO("tenDayIncRespRatio"),
    SCORE("score")
}
