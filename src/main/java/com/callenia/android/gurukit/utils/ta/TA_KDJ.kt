/*
 * Computes KDJ by building a raw stochastic value per bar from its lookback window of highs and
 * lows, smoothing it with sma into K and then D, and deriving J from both.
 */
package com.callenia.android.gurukit.utils.ta

/**
 * Stochastic Oscillator
 *
 * @return 1.K，2.D，3.J
 */
fun TA.Companion.kdj(
    high: List<Double>,
    low: List<Double>,
    close: List<Double>,
    firstKPeriod: Int,
    slowKPeriod: Int,
    slowDPeriod: Int
): Triple<List<Double>, List<Double>, List<Double>> {
    // Mismatched input lengths give three empty lists rather than an error.
    if (high.size != low.size || low.size != close.size) return Triple(emptyList(), emptyList(), emptyList())
    val rsv = mutableListOf<Double>()
    for (index in high.indices) {
        // The window is the last firstKPeriod bars, clipped at index 0 for early bars.
        val start = if (index > firstKPeriod - 1) index - firstKPeriod + 1 else 0
        val end = index
        val lowest = low.slice(start..end).minOrNull() ?: 0.0
        val highest = high.slice(start..end).maxOrNull() ?: 0.0
        rsv.add(
            ((close[index] - lowest) / (highest - lowest) * 100).let {
                // A flat window with close equal to its low gives 0/0 = NaN, which is mapped to 0.
                if (it.isNaN()) 0.0 else it
            }
        )
    }
    val k = sma(rsv, slowKPeriod)
    val d = sma(k, slowDPeriod)
    // J = 3K - 2D, so K=60 and D=50 give J=80.
    val j = k.zip(d).map { it.first * 3 - it.second * 2 }
    return Triple(k, d, j)
}
