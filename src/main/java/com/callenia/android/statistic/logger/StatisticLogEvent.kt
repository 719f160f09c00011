/*
 * Lists the event kinds passed to Statistic.logEvent. Each constant carries the text that callers
 * actually log, rather than its constant name.
 */
package com.callenia.android.statistic.logger

/**
 * The text values differ in casing and punctuation, such as "User-Interaction" and "APP STATE", so
 * code that matches logged events must compare against text, not name.
 */
enum class StatisticLogEvent(val text: String) {
    PAGE_START("Page Start"),
    PAGE_END("Page End"),
    SHARE("Share"),
    EXPAND_TELEGRAPH("Expand Telegraph"),
    HTTP_REQUEST_FAILED("Http Request Failed"),
    PUSH_SERVICE_KEY_RECEIVED("Push Service Key Received"),
    PUSH_MESSAGE_RECEIVED("Push Message Received"),
    PUSH_MESSAGE_CLICKED("Push Message Clicked"),
    LICENSE("License"),
    NOTIFICATION("Notification"),
    WEB_LINK("Web Link"),
    WECHAT_LINK("WeChat Link"),
    USER_INTERACTION("User-Interaction"),
    APP_STATE("APP STATE"),
    ACCOUNT("Account")
}
