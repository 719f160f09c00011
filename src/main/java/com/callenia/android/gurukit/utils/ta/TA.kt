/*
 * Companion object that the indicator extensions hang off, holding one shared TA-Lib Core.
 */
package com.callenia.android.gurukit.utils.ta

import com.tictactec.ta.lib.Core

/**
 * 股票指标计算类库.
 */
class TA {
    companion object {
        val talib = Core()
    }
}
