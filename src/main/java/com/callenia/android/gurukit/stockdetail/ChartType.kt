package com.callenia.android.gurukit.stockdetail

/**
 * The period a stock chart shows: the intraday lines, the main candles (day and longer) and the
 * extended candles (minute bars), whose right adjustments a market enables separately.
 */
enum class ChartType {
    MINUTE, FIVE_DAY,
    CANDLE_DAILY, CANDLE_WEEKLY, CANDLE_MONTHLY, CANDLE_QUARTERLY, CANDLE_YEARLY,
    CANDLE_1MIN, CANDLE_5MIN, CANDLE_15MIN, CANDLE_30MIN, CANDLE_60MIN;

    companion object {
        val extendCandle = listOf(CANDLE_1MIN, CANDLE_5MIN, CANDLE_15MIN, CANDLE_30MIN, CANDLE_60MIN)
    }
}
