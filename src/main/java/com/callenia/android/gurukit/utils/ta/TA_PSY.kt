/*
 * Psychological line that flags each value higher than the one before it (never the first) and
 * reports the percentage of flags in a trailing window of timePeriod.
 */
package com.callenia.android.gurukit.utils.ta

// (N日内上涨天数/N日)×100%
fun TA.Companion.psy(elements: List<Double>, timePeriod: Int): List<Double> {
    val period = timePeriod.toDouble()
    val marker = mutableListOf<Boolean>()
    elements.forEachIndexed { index, value ->
        if (index == 0) {
            marker.add(false)
        } else {
            marker.add(value - elements[index - 1] > 0)
        }
    }

    val result = mutableListOf<Double>()
    marker.forEachIndexed { index, _ ->
        val start = if (index > timePeriod - 1) index - timePeriod + 1 else 0
        val end = index
        val s = marker.slice(start..end)
        // Early clipped windows still divide by the full period, so with period 12 and two rises
        // by index 2 the result is 2/12*100 ≈ 16.7.
        result.add(s.count { it } / period * 100)
    }
    return result
}
