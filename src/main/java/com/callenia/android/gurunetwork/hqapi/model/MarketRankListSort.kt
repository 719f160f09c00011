package com.callenia.android.gurunetwork.hqapi.model

enum class MarketRankListSort(val key: String) {
    PRICE("price"), // 当前价
    NET_CHANGE("netChange"), // 涨跌幅
    TURNOVER_RATE("turnoverRate"), // 换手率
    FIVE_MINUTE_RISE_SPEED("fiveMinuteRiseSpeed"), // 5分钟涨速
    AMPLITUDE("amplitude"), // 振幅
    QUANTITY_RELATIVE_RATIO("quantityRelativeRatio"), // 量比
    TURNOVER_VALUE("turnoverValue"), // 成交额
    NET_INFLOW("netInflow"), // 净流入
    /**
     * Unlike the other keys, these two embed the sort direction as an underscore suffix.
     */
    NET_CHANGE_UP("netChange_up"), // 涨幅榜
    NET_CHANGE_DOWN("netChange_down") // 跌幅榜
}
