/*
 * Computes an exponential moving average seeded with the first value, giving one output per input;
 * empty input gives an empty list.
 */
package com.callenia.android.gurukit.utils.ta

fun TA.Companion.ema(elements: List<Double>, period: Int): List<Double> {
    val first = elements.firstOrNull() ?: return emptyList()
    var ema = first
    val result = ArrayList<Double>()
    elements.forEach {
        val timePeriod = period.toDouble()
        // The first step returns x0 itself, since (x0*(N-1)+2*x0)/(N+1) = x0.
        ema = (ema * (timePeriod - 1) + it * 2) / (1 + timePeriod)
        result.add(ema)
    }
    return result
}
