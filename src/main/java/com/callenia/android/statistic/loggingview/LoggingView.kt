/*
 * A loggable screen: its name plus optional parameters for each event.
 */
package com.callenia.android.statistic.loggingview

interface LoggingView {
    val viewName: String?

    fun eventParams(event: String): List<String>? = null
}
