package com.callenia.luyan.util

import com.callenia.android.statistic.logger.StatisticLogEvent
import com.callenia.android.statistic.logger.StatisticLogUtil

interface LoggingView {
    fun getViewName():String

    /**
     * The default null means the event carries no extra parameters.
     */
    fun eventParams(event: String):List<String>? {
        return null
    }
}

/** Logs the page start of a screen shown to the user, when it is a [LoggingView] (the app's or the statistic module's). */
fun logPageStart(screen: Any) {
    if (screen is LoggingView) StatisticLogUtil.onPageStart(screen.getViewName(), screen.eventParams(StatisticLogEvent.PAGE_START.text))
    if (screen is com.callenia.android.statistic.loggingview.LoggingView) StatisticLogUtil.onPageStart(screen)
}

/** Logs the page end of a screen the user left, when it is a [LoggingView] (the app's or the statistic module's). */
fun logPageFinished(screen: Any) {
    if (screen is LoggingView) StatisticLogUtil.onPageFinished(screen.getViewName(), screen.eventParams(StatisticLogEvent.PAGE_END.text))
    if (screen is com.callenia.android.statistic.loggingview.LoggingView) StatisticLogUtil.onPageFinished(screen)
}
