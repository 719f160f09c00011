/*
 * Simple moving average that re-sums a trailing window of period values at each index; the first
 * period-1 entries are NaN so the output stays aligned with the input.
 */
package com.callenia.android.gurukit.utils.ta

/**
 * Simple Moving Average
 */
fun TA.Companion.ma(elements: List<Double>, period: Int): List<Double> {
    val timePeriod = period.toDouble()
    val result = ArrayList<Double>()
    elements.forEachIndexed { index, _ ->
        if (index < period - 1) {
            result.add(Double.NaN)
        } else {
            val value = elements.slice(index - period + 1..index).sum() / timePeriod
            result.add(value)
        }
    }
    return result
}
