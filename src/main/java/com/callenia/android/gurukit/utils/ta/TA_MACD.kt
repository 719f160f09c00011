/*
 * Derives DIF as fast EMA minus slow EMA and DEA as the EMA of DIF, with MACD as twice their
 * difference; all three are index-aligned with the input.
 */
package com.callenia.android.gurukit.utils.ta

/**
 * Moving Average Convergence/Divergence
 *
 * @param [elements] 数据集
 * @return 1.DIF，2.DEA，3.MACD
 */
fun TA.Companion.macd(
    elements: List<Double>,
    fastPeriod: Int,
    slowPeriod: Int,
    signalPeriod: Int
): Triple<List<Double>, List<Double>, List<Double>> {
    val fastEma = ema(elements, fastPeriod)
    val slowEma = ema(elements, slowPeriod)
    val dif = fastEma.zip(slowEma).map { it.first - it.second }
    val dea = ema(dif, signalPeriod)
    val macd = dif.zip(dea).map { (it.first - it.second) * 2 }
    return Triple(dif, dea, macd)
}
