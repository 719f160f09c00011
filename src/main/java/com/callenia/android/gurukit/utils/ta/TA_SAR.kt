/*
 * Computes a parabolic SAR series: sar walks the bars and advances the stop by an acceleration
 * factor toward the previous bar's extreme, while getFinalSAR checks each bar's close for a trend
 * flip and, on a flip, moves the stop to the extreme of the last period bars.
 */
package com.callenia.android.gurukit.utils.ta

/*
 * 计算每个索引点最终的 SAR
 */
private fun getFinalSAR(
    high: List<Double>,
    low: List<Double>,
    close: List<Double>,
    period: Int,
    sar: Double,
    index: Int,
    up: Boolean
): Pair<Double, Boolean> {
    var isUpTrend = up
    var finalSAR = sar
    // In an uptrend, a stop above the close flips the trend to down and raises the stop to the
    // highest high of the clipped window, never lowering it; the downtrend case mirrors this with
    // lows.
    if (isUpTrend) {
        if (finalSAR > close[index]) {
            isUpTrend = false
            for (i in (index - (period - 1)).coerceAtLeast(0)..index) {
                finalSAR = high[i].coerceAtLeast(finalSAR)
            }
        }
    } else {
        if (finalSAR < close[index]) {
            isUpTrend = true
            for (i in (index - (period - 1)).coerceAtLeast(0)..index) {
                finalSAR = low[i].coerceAtMost(finalSAR)
            }
        }
    }
    return finalSAR to isUpTrend
}

/**
 * Parabolic SAR
 */
fun TA.Companion.sar(
    high: List<Double>,
    low: List<Double>,
    close: List<Double>,
    period: Int,
    minimum: Int,
    maximum: Int
): List<Double> {
    if (high.size != low.size || low.size != close.size) return emptyList()
    // minimum and maximum are percentages, so 2 and 20 become 0.02 and 0.2.
    val initAcceleration = minimum / 100.0
    val maxAcceleration = maximum / 100.0
    val length = high.size
    val result = ArrayList<Double>()
    // Two bars are needed because the starting trend compares close[1] with close[0].
    if (period < 2 || length < 2) return emptyList()
    // sar
    var isUpTrend = close[1] > close[0]
    var finalSAR = if (isUpTrend) low[0] else high[0]
    var extremePoint = high[0]
    var nextExtremePoint = low[0]
    var acceleration = initAcceleration
    for (i in 0 until length) {
        if (i > 0) {
            val sarAndTrend = getFinalSAR(high, low, close, period, finalSAR, i, isUpTrend)
            // Acceleration falls back to its starting step whenever the trend flips.
            if (isUpTrend != sarAndTrend.second) {
                acceleration = initAcceleration
            }
            finalSAR = sarAndTrend.first
            isUpTrend = sarAndTrend.second
        }
        result.add(finalSAR)
        // sar advancement
        var delta = (if (isUpTrend) extremePoint else nextExtremePoint) - finalSAR
        if (isUpTrend) {
            if (high[i] > extremePoint) acceleration += initAcceleration
        } else {
            if (low[i] < nextExtremePoint) acceleration += initAcceleration
        }
        if (acceleration > maxAcceleration) acceleration = maxAcceleration
        // With an extreme of 10, a SAR of 9 and acceleration 0.02, the next stop is 9.02.
        finalSAR += delta * acceleration
        extremePoint = high[i]
        nextExtremePoint = low[i]
    }
    return result
}
