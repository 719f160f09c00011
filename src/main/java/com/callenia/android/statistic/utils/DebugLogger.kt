/*
 * Writes debug-level logcat lines under the "Statistic" tag, but only while Statistic.isDebugging
 * is true.
 */
package com.callenia.android.statistic.utils

import android.util.Log
import com.callenia.android.statistic.Statistic

/**
 * debug 时使用的日志输出
 */
internal object DebugLogger {

    val LOG_TAG = "Statistic"

    fun d(content: String) {
        if (Statistic.isDebugging) {
            Log.d(LOG_TAG, content)
        }
    }

}
