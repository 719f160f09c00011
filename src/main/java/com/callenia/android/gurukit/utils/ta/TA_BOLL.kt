package com.callenia.android.gurukit.utils.ta

import com.tictactec.ta.lib.MAType
import com.tictactec.ta.lib.MInteger

/**
 * Bollinger Bands
 *
 * @param [elements] 数据集
 * @param [std] 标准差
 * @param [width] 宽度
 * @return 1. Upper Band，2. Middle Band，3. Lower Band
 */
fun TA.Companion.boll(elements: List<Double>, std: Int, width: Int): Triple<List<Double>, List<Double>, List<Double>> {
    if (elements.isEmpty()) return Triple(emptyList(), emptyList(), emptyList())
    val outBegIdx = MInteger()
    val outNBElement = MInteger()
    val outRealUpperBand = DoubleArray(elements.size) { Double.NaN }
    val outRealMiddleBand = DoubleArray(elements.size) { Double.NaN }
    val outRealLowerBand = DoubleArray(elements.size) { Double.NaN }
    // std goes in as the period and width as both deviation multipliers. Outputs fill from index 0
    // and correspond to inputs from outBegIdx onward.
    talib.bbands(
        0,
        elements.lastIndex,
        elements.toDoubleArray(),
        std,
        width.toDouble(),
        width.toDouble(),
        MAType.Sma,
        outBegIdx,
        outNBElement,
        outRealUpperBand,
        outRealMiddleBand,
        outRealLowerBand
    )
    // shift the output right by outBegIdx so it lines up with the input
    val head = MutableList(outBegIdx.value) { Double.NaN }
    // Each list keeps elements.size entries: outBegIdx NaNs, then band values, with the unwritten
    // tail dropped.
    return Triple(
        head + outRealUpperBand.toList().dropLast(outBegIdx.value),
        head + outRealMiddleBand.toList().dropLast(outBegIdx.value),
        head + outRealLowerBand.toList().dropLast(outBegIdx.value)
    )
}
