/*
 * Smoothed moving average in which each output gives the new value weight/period and the previous
 * output (period-weight)/period, seeded with the first value.
 */
package com.callenia.android.gurukit.utils.ta

/**
 * Smoothed Moving Average
 */
fun TA.Companion.sma(elements: List<Double>, period: Int, weight: Int = 1): List<Double> {
    val first = elements.firstOrNull() ?: return emptyList()
    var ema = first
    val result = ArrayList<Double>()
    elements.forEach {
        // With period 3 and weight 1, a previous 9 and a new 12 give (12+18)/3 = 10.
        ema = (it * weight + ema * (period - weight)) / period
        result.add(ema)
    }
    return result
}
