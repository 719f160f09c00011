/*
 * Maps price movement to color ints: colorForCurrent subtracts base from current and passes the
 * difference to colorForChange, which picks a color by its sign.
 */
package com.callenia.android.guruuicomponent.color

import android.graphics.Color

/**
 * 股票涨跌相关颜色封装
 */
object StockColorKit {
    object ChangeColor {
        val advance = Color.parseColor("#ff4040")
        val unchanged = Color.parseColor("#999999")
        val decline = Color.parseColor("#1eb955")
    }

    fun colorForChange(change: Double?): Int =
        change?.let {
            when {
                change > 0 -> ChangeColor.advance
                change < 0 -> ChangeColor.decline
                else -> ChangeColor.unchanged
            }
        } ?: ChangeColor.unchanged

    /**
     * A null on either side yields unchanged; 10.5 against 10.0 gives a difference of 0.5, hence
     * advance.
     */
    fun colorForCurrent(current: Double?, base: Double?): Int =
        current?.let { base?.let { prev -> colorForChange(current - prev) } }
            ?: ChangeColor.unchanged
}
