/*
 * Converts epoch timestamps in seconds into display strings and calendar checks. The formatting
 * functions all go through formatTime with a TimeFormat pattern. isToday and isThisYear compare
 * calendar fields in the device's default time zone, while todayDiff and toYearsDays count whole
 * units in the fixed Asia/Shanghai zone. Localised suffixes for relative times come from string
 * resources through ContextProvider.context. Nothing is cached, so every call reads the current
 * clock.
 */
package com.callenia.android.baseextensions.extensions

import com.callenia.android.baseextensions.library.R
import com.callenia.android.baseextensions.tools.ContextProvider
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.until

/**
 * 时间戳格式化
 * 接收者为秒级时间戳
 */
fun Long.formatTime(type: String): String = Date(this * 1000).let {
    // The receiver is multiplied by 1000 because Date takes milliseconds; neither a
    // locale-independent pattern nor a time zone is set, so output follows the device defaults.
    SimpleDateFormat(type, Locale.getDefault()).format(it)
}

fun Long.formatTime(type: TimeFormat): String =
    formatTime(type.format)

/**
 * 将时间戳转换为时间
 * 接收者为秒级时间戳
 */
fun Long.articleTime(): String {

    // Elapsed seconds; zero or negative for the current or a future time, which the branch below
    // shows as just now.
    val wasTimestamp = System.currentTimeMillis() / 1000 - this
    // 往后取整
    val wasMinute = (wasTimestamp / 60) + 1
    // Example: 3700 seconds ago gives wasMinute 62 and wasHour 1; 90 seconds ago gives wasMinute
    // 2, so anything under a minute still reads as one minute.
    val wasHour = wasMinute / 60
    // Raised to at least 1, so a post from 23:00 yesterday read at 08:00 (9 hours, 0 whole days)
    // still shows one day.
    val diff = todayDiff(1)
    // Today shows minutes or hours; earlier days show a day count up to three and a full date and
    // time beyond that.
    return if (isToday()) {
        when {
            wasTimestamp <= 0 -> ContextProvider.context?.getString(R.string.time_just_now) ?: ""
            wasMinute < 60 -> wasMinute.toString() + ContextProvider.context?.getString(R.string.time_minutes_before)

            else -> wasHour.toString() + ContextProvider.context?.getString(R.string.time_hours_before)
        }
    } else {
        // 三天内显示相差天数，否则显示具体时间
        if (diff <= 3) (diff.toString() + ContextProvider.context?.getString(R.string.time_days_before)) else formatTime(
            type = TimeFormat.YYYYMMDD_HHMM
        )
    }
}

/**
 * Precision shrinks with distance: time for today, month and day within this year, full date
 * otherwise.
 */
fun Long.compactPreciseTime(): String =
    if (isToday()) {
        formatTime(TimeFormat.HHMM)
    } else if (!isToday() && isThisYear()) {
        formatTime(TimeFormat.MMDD) //@format:off
    } else {
        formatTime(TimeFormat.YYYYMMDD)
    } //@format:on

/**
 * Unlike compactPreciseTime, a timestamp from a past year still shows only month and day.
 */
fun Long.investorReadingTime() =
    formatTime(if (isToday()) TimeFormat.HHMM else TimeFormat.MMDD)

/**
 * 判断是否是本年
 * 接收者为秒级时间戳
 */
fun Long?.isThisYear(): Boolean = this?.let {
    // A null receiver falls through to false; both calendars use the default time zone, so the
    // year boundary follows local midnight.
    val currentCal = Calendar.getInstance()
    currentCal.time = Date(System.currentTimeMillis())
    val cal = Calendar.getInstance()
    cal.timeInMillis = it * 1000
    currentCal.get(Calendar.YEAR) == cal.get(Calendar.YEAR)
} ?: false

/**
 * 判断是否是今天
 * 接收者为秒级时间戳
 */
fun Long?.isToday(): Boolean = this?.let {
    // YEAR must match too, because DAY_OF_YEAR alone repeats every year.
    val nowCal = Calendar.getInstance()
    nowCal.time = Date(System.currentTimeMillis())
    val paramDCal = Calendar.getInstance()
    paramDCal.timeInMillis = it * 1000
    nowCal.get(Calendar.YEAR) == paramDCal.get(Calendar.YEAR) && nowCal.get(Calendar.DAY_OF_YEAR) == paramDCal.get(
        Calendar.DAY_OF_YEAR
    )
} ?: false

/**
 * 和当前时间相差多少天
 * 接收者为秒级时间戳
 */
fun Long.todayDiff(coerceAtLeast: Int = 0): Int = kotlin.math.abs(
    Instant.fromEpochMilliseconds(this * 1000).until(
        Clock.System.now(),
        DateTimeUnit.DAY,
        TimeZone.of("Asia/Shanghai")
    ).toInt()
).coerceAtLeast(coerceAtLeast)

fun Long.toYearsDays(): Pair<Int, Int> {
    val tz = TimeZone.of("Asia/Shanghai")
    val time = Instant.fromEpochMilliseconds(this * 1000)
    val now = Clock.System.now()

    // Whole years first, then days counted from the timestamp moved forward by those years, so one
    // year and ten days back gives (1, 10).
    return time.until(now, DateTimeUnit.YEAR, tz).toInt().let {
        val startTime = if (it == 0) time else time.plus(it, DateTimeUnit.YEAR, tz)
        it to startTime.until(now, DateTimeUnit.DAY, tz).toInt()
    }
}


/**
 * Gregorian leap rule: 2024 and 2000 give 366, 1900 and 2023 give 365.
 */
fun Int.yearDays() = if (this % 4 == 0 && this % 100 != 0 || this % 400 == 0) {
    366
} else {
    365
}


/**
 * 获取今天指定小时整点的时间戳
 */
fun Int.getTodayHourTimeInMillis(): Long {
    val cal = Calendar.getInstance()
    // Returns milliseconds for today's date in the default zone; Calendar is lenient by default,
    // so 24 rolls over to the next day's midnight.
    cal.set(Calendar.HOUR_OF_DAY, this)
    cal[Calendar.SECOND] = 0
    cal[Calendar.MINUTE] = 0
    cal[Calendar.MILLISECOND] = 0
    return cal.timeInMillis
}

// 本年显示月日时分，否则显示年月日时分
fun Long?.roadshowTime(): String {
    // A null receiver yields an empty string.
    return this?.run {
        formatTime(
            if (isThisYear()) TimeFormat.MMDD_HHMM else TimeFormat.YYYYMMDD_HHMM
        )
    } ?: ""
}

/**
 * Unlike the Asia/Shanghai counters, this uses the device's current zone.
 */
fun Long.localDateTime(): LocalDateTime = Instant.fromEpochSeconds(this)
    .toLocalDateTime(TimeZone.currentSystemDefault())

fun Long.getFromNowSeconds(): Long {
    val now = Clock.System.now()
    val targetTime = Instant.fromEpochSeconds(this)
    // Seconds left until the target, clamped to 0 once it is now or past.
    return if (targetTime > now) {
        targetTime.epochSeconds - now.epochSeconds
    } else {
        0
    }
}
