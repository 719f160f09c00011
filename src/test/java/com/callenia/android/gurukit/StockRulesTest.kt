/*
 * Checks the TA helpers against TA-Lib on twelve fixed closes, and pins the number-formatting
 * helpers to their expected strings, NaN included.
 */
package com.callenia.android.gurukit

import com.callenia.android.gurukit.utils.DataFormatUtil
import com.callenia.android.gurukit.utils.ta.TA
import com.callenia.android.gurukit.utils.ta.boll
import com.callenia.android.gurukit.utils.ta.ma
import com.callenia.android.gurukit.utils.ta.psy
import com.tictactec.ta.lib.Core
import com.tictactec.ta.lib.MAType
import com.tictactec.ta.lib.MInteger
import org.junit.Assert.assertEquals
import org.junit.Test

/** Indicator values on given candles (against TA-Lib) and number formatting with scale. */
class StockRulesTest {
    private val closes = listOf(10.0, 10.5, 10.2, 10.8, 11.0, 10.9, 11.4, 11.2, 11.8, 12.0, 11.7, 12.3)

    /**
     * TA-Lib writes its first valid output to out[0] and reports that bar's index in begin. This
     * helper shifts the results back to bar positions and pads earlier bars with NaN. Worked: a
     * 5-bar SMA gives begin 4, so bars 0 to 3 are NaN and bar 4 takes out[0].
     */
    private fun taLib(block: (Core, DoubleArray, MInteger, MInteger) -> Unit): List<Double> {
        val out = DoubleArray(closes.size); val begin = MInteger(); val count = MInteger()
        block(Core(), out, begin, count)
        return List(closes.size) { i -> if (i < begin.value) Double.NaN else out[i - begin.value] }
    }

    @Test
    fun movingAverageAndBollMatchTaLib() {
        val expected = taLib { core, out, b, n -> core.sma(0, closes.size - 1, closes.toDoubleArray(), 5, b, n, out) }
        // JUnit's delta assertEquals counts NaN as equal to NaN, so TA.ma must also leave the
        // first four bars NaN.
        TA.ma(closes, 5).zip(expected).forEach { (a, e) -> assertEquals(e, a, 1e-9) }
        // The upper band is the first output array, with deviations of 2.0 up and down, matching
        // the 2 passed to TA.boll.
        val upper = taLib { core, out, b, n -> core.bbands(0, closes.size - 1, closes.toDoubleArray(), 5, 2.0, 2.0, MAType.Sma, b, n, out, DoubleArray(closes.size), DoubleArray(closes.size)) }
        assertEquals(upper.last(), TA.boll(closes, 5, 2).first.last(), 1e-9)
    }

    @Test
    fun psyCountsRisesOverThePeriod() {
        // Among the last 4 moves (11.4, 11.2, 11.8, 12.0) 3 are rises -> 75.
        assertEquals(75.0, TA.psy(closes.take(10), 4).last(), 1e-9)
        // Fewer bars than the period still divide by the period: 1 rise of 2 bars, period 4 -> 25.
        assertEquals(25.0, TA.psy(closes.take(2), 4).last(), 1e-9)
    }

    @Test
    fun formattingWithScale() {
        // As a double, 1.005 is slightly below 1.005, so rounding the raw binary value half-up
        // would give 1.00; the expected 1.01 pins what the helper returns.
        assertEquals("1.01", DataFormatUtil.formatWithScale(1.005, 2))
        assertEquals("12.3", DataFormatUtil.formatWithScale(12.345, 1))
        // NaN renders as the dash placeholder.
        assertEquals("--", DataFormatUtil.formatWithScale(Double.NaN, 2))
        // Without a scale argument, formatValue gives two decimals for 3.0.
        assertEquals("3.00", DataFormatUtil.formatValue(3.0))
    }
}
