/*
 * Turns page lifecycle, share, push, interaction and account events into Statistic.logEvent calls.
 * Page start and end are also sent to StatService whenever the statistic controller has a context.
 * It remembers the last page name it saw, so request failures and push key receipts, which carry
 * no page of their own, are filed under that page. The LoggingView overloads read the view name
 * and the per-event parameters, then pass them to the string overloads.
 */
package com.callenia.android.statistic.logger

import com.baidu.mobstat.StatService
import com.callenia.android.statistic.Statistic
import com.callenia.android.statistic.loggingview.LoggingView

object StatisticLogUtil {
    /**
     * Page start and the interaction and account methods set this, but onPageFinished does not, so
     * it still names a closed page until the next start.
     */
    var lastLoggingPageName: String? = null
        private set

    fun onPageStart(page: LoggingView) {
        onPageStart(page.viewName, page.eventParams(StatisticLogEvent.PAGE_START.text))
    }

    fun onPageStart(viewName: String?, params: List<String>? = null) {
        // A null or blank name is dropped entirely: the last page name, Statistic and StatService
        // are all left untouched.
        if (viewName.isNullOrBlank()) return

        lastLoggingPageName = viewName
        Statistic.logEvent(viewName, StatisticLogEvent.PAGE_START.text, params)

        // StatService is skipped while there is no controller or context, but the event has
        // already been logged through Statistic.
        Statistic.sStatisticController?.context?.let {
            StatService.onPageStart(it, viewName)
        }
    }

    fun onPageFinished(page: LoggingView) {
        onPageFinished(page.viewName, page.eventParams(StatisticLogEvent.PAGE_END.text))
    }

    fun onPageFinished(viewName: String?, params: List<String>? = null) {
        if (viewName.isNullOrBlank()) return

        Statistic.logEvent(viewName, StatisticLogEvent.PAGE_END.text, params)

        Statistic.sStatisticController?.context?.let {
            StatService.onPageEnd(it, viewName)
        }
    }

    fun onRequestError(message: List<String>?) {
        Statistic.logEvent(lastLoggingPageName, StatisticLogEvent.HTTP_REQUEST_FAILED.text, message)
    }

    fun onShareEvent(pageName: String?, vararg params: String) {
        Statistic.logEvent(pageName, StatisticLogEvent.SHARE.text, params.toList())
    }

    fun onReceivePushServiceId(pushServiceName: String?, regId: String?) {
        // A null name or id becomes an empty string, so the list always has exactly two entries.
        Statistic.logEvent(lastLoggingPageName, StatisticLogEvent.PUSH_SERVICE_KEY_RECEIVED.text, listOf(pushServiceName.orEmpty(), regId.orEmpty()))
    }

    fun onUserInteraction(pageName: String?, actionId: String, vararg params: String) {
        lastLoggingPageName = pageName
        // The action id always comes first. For example, actionId "tap" with params "a" and "b"
        // logs ["tap", "a", "b"].
        Statistic.logEvent(pageName, StatisticLogEvent.USER_INTERACTION.text, listOf(actionId) + params.toList())
    }

    fun onUserAccountLogin(pageName: String?, actionId: String, vararg params: String) {
        lastLoggingPageName = pageName
        // Login and logout share the ACCOUNT event and are told apart only by the first parameter,
        // "Login" or "Logout".
        Statistic.logEvent(pageName, StatisticLogEvent.ACCOUNT.text, listOf("Login", actionId) + params.toList())
    }

    fun onUserAccountLogout(pageName: String?, actionId: String, vararg params: String) {
        lastLoggingPageName = pageName
        Statistic.logEvent(pageName, StatisticLogEvent.ACCOUNT.text, listOf("Logout", actionId) + params.toList())
    }
}
