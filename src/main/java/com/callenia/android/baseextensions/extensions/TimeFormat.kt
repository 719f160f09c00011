/*
 * SimpleDateFormat patterns for formatTime, where MM means month, mm minutes and HH the 24-hour
 * clock.
 */
package com.callenia.android.baseextensions.extensions

/**
 * 时间格式
 */
enum class TimeFormat(val format: String) {
    YYYYMMDD_HHMMSS("yyyy-MM-dd HH:mm:ss"),
    YYYYMMDD_HHMM("yyyy-MM-dd HH:mm"),
    YYYYMMDD("yyyy-MM-dd"),
    HHMM("HH:mm"),
    MMDD_HHMM("MM-dd HH:mm"),
    MMDD("MM-dd"),
    YYYYMM("yyyy-MM"),
}
