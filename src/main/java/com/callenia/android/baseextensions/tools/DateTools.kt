package com.callenia.android.baseextensions.tools

import android.content.Context
import android.util.Pair

import com.callenia.android.baseextensions.extensions.TimeFormat
import com.callenia.android.baseextensions.library.R

import java.sql.Timestamp
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.time.Clock
import kotlin.time.ExperimentalTime

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toLocalDateTime

object DateTools {
    private var lastClickTime: Long = 0
    private const val MIN_CLICK_DELAY_TIME = 1000
    const val TimeZoneString = "GMT+8:00"
    const val US_EAST_5 = "GMT-5:00"

    /**
     * is the same day?
     */
    @JvmStatic
    fun isSameDay(
        /**
         * second
         */
        day1Second: Long?,
        /**
         * second
         */
        day2Second: Long?
    ): Boolean {

        val day1 = day1Second ?: return false
        val day2 = day2Second ?: return false

        // Day boundaries are taken in GMT+8 whatever the device zone is, so two instants can share
        // a day here but not in the device's local calendar.
        val format = SimpleDateFormat(TimeFormat.YYYYMMDD.format, Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("GMT+8:00")
        }

        // Inputs are seconds; the formatter expects epoch milliseconds.
        val dayStr1 = format.format(day1 * 1000)
        val dayStr2 = format.format(day2 * 1000)

        return dayStr1 == dayStr2
    }

    @JvmStatic
    fun formatTimeFromNow(second: Long?): String {
        return formatTimeFromNow(second, true)
    }

    /**
     * Relative display of a time given in seconds:
     * 1. today: just now / minutes ago / hours ago
     * 2. yesterday and the day before yesterday: label plus HH:mm
     * 3. future time: see formatFutureTime
     * 4. otherwise MMDD_HHMM in this year (short style) or YYYYMMDD_HHMM
     */
    @JvmStatic
    fun formatTimeFromNow(second: Long?, isShortStyle: Boolean): String {
        if (second == null) return ""
        // elapsedSeconds is the number of seconds elapsed since the given time. It is negative when the time is
        // in the future.
        val elapsedSeconds = System.currentTimeMillis() / 1000 - second
        // The count is rounded up: elapsedSeconds = 125 gives elapsedMinutes = 3, and elapsedSeconds = 3599 gives elapsedMinutes = 60, which
        // falls through to hours with elapsedHours = 1.
        val elapsedMinutes = elapsedSeconds / 60 + 1
        val elapsedHours = elapsedMinutes / 60
        val daysAgo = dayCount(second * 1000).toLong()
        val date = Date(second * 1000)

        // The today branch needs elapsedSeconds >= 0. A later time today falls to daysAgo <= 0 and is shown by
        // formatFutureTime with the "today" label.
        return if (isToday(second) && elapsedSeconds >= 0) {
            when {
                elapsedSeconds <= 60 -> getString(R.string.time_just_now)
                elapsedMinutes < 60 -> getFormatString(R.string.time_format_minutes_before, elapsedMinutes)
                else -> getFormatString(R.string.time_format_hours_before, elapsedHours)
            }
        } else if (daysAgo <= 0) {//Future time
            formatFutureTime(second, isShortStyle)
        } else if (daysAgo < 3) {
            String.format(
                getString(R.string.format_two_string_empty),
                if (daysAgo == 1L) getString(R.string.time_yesterday) else getString(R.string.time_the_day_before_yesterday),
                (SimpleDateFormat(TimeFormat.HHMM.format, Locale.getDefault())).format(date)
            )
        } else {
            // The year is dropped only in short style, and only when the time is in the current
            // year.
            val format = if (isShortStyle && isThisYear(second)) TimeFormat.MMDD_HHMM.format else TimeFormat.YYYYMMDD_HHMM.format
            SimpleDateFormat(format, Locale.getDefault()).format(date)
        }
    }

    /**
     * @param timeMillis time in milliseconds, like Calendar.getInstance().timeInMillis
     * @return number of days from the given time to today
     */
    @JvmStatic
    fun dayCount(timeMillis: Long?): Int {
        val currentTime = timeMillis ?: return 0

        val calendar = Calendar.getInstance()
        calendar.time = Date(System.currentTimeMillis())
        val mCalendar = Calendar.getInstance()
        mCalendar.timeInMillis = currentTime

        // When the years differ, the lengths of the years in between are added (past) or
        // subtracted (future). For example, from Dec
        // 31 (day 365 of a non-leap year) to Jan 2 this year gives 2 + 365 - 365 = 2. Day fields
        // come from the device time zone.
        return if (calendar.get(Calendar.YEAR) == mCalendar.get(Calendar.YEAR)) {  //Solve time difference across the year
            calendar.get(Calendar.DAY_OF_YEAR) - mCalendar.get(Calendar.DAY_OF_YEAR)
        } else if (calendar.get(Calendar.YEAR) > mCalendar.get(Calendar.YEAR)) {
            calendar.get(Calendar.DAY_OF_YEAR) - mCalendar.get(Calendar.DAY_OF_YEAR) + (mCalendar.get(Calendar.YEAR) until calendar.get(Calendar.YEAR)).sumOf { daysInYear(it) }
        } else {
            calendar.get(Calendar.DAY_OF_YEAR) - mCalendar.get(Calendar.DAY_OF_YEAR) - (calendar.get(Calendar.YEAR) until mCalendar.get(Calendar.YEAR)).sumOf { daysInYear(it) }
        }
    }

    /**
     * @param timeMillis time in milliseconds, like Calendar.getInstance().timeInMillis
     * @return number of days from today to the given time
     */
    @JvmStatic
    fun futureDayCount(timeMillis: Long?): Int {
        val currentTime = timeMillis ?: return 0

        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        val mCalendar = Calendar.getInstance()
        mCalendar.timeInMillis = currentTime

        return if (calendar.get(Calendar.YEAR) == mCalendar.get(Calendar.YEAR)) {  //Solve time difference across the year
            mCalendar.get(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR)
        } else {
            // When the years differ, the lengths of the years from the current one up to the target
            // year are added. For example, from today Dec 31 (day 365) to Jan 1 next year gives
            // 1 + 365 - 365 = 1.
            mCalendar.get(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR) + (calendar.get(Calendar.YEAR) until mCalendar.get(Calendar.YEAR)).sumOf { daysInYear(it) }
        }
    }

    /**
     * @param year year to check
     * @return 366 for a leap year, otherwise 365
     */
    @JvmStatic
    fun daysInYear(year: Int): Int {
        // Gregorian rule: 2000 and 2024 are leap years, 1900 is not.
        return if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) 366 else 365
    }

    /**
     * Parses the date with TimeFormat.YYYYMMDD_HHMM (unit of the result: second)
     *
     * @param date_str date text in TimeFormat.YYYYMMDD_HHMM
     * @return seconds since epoch, 0 if the text can't be parsed
     */
    @JvmStatic
    fun parseYYYYMMDDHHMM(date_str: String?): Long {
        // The text is read as wall time in the device's default zone.
        val sdf = SimpleDateFormat(TimeFormat.YYYYMMDD_HHMM.format, Locale.getDefault())
        try {
            val date = sdf.parse(date_str ?: return 0)
            val calendar = Calendar.getInstance()
            calendar.time = date
            return calendar.timeInMillis / 1000
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return 0
    }

    /**
     * format data string to long seconds
     *
     * @return 2018-05-24 20:30:30 -> second
     */
    @JvmStatic
    fun getTimeStamp(date: String?): Long {
        return if (null == date) {
            System.currentTimeMillis() / 1000
        } else Timestamp.valueOf(date).time / 1000
    }

    /**
     * Unit conversion to format time.
     */
    private fun unitFormat(i: Long): String {
        var retStr: String? = null
        // Values from 0 to 9 are padded to two digits ("07"). Others, including negatives, are
        // printed unpadded.
        if (i in 0..9)
            retStr = "0$i"
        else
            retStr = i.toString() + ""
        return retStr
    }

    /**
     * Incrementing in seconds, like 0:20
     *
     * @param seconds in seconds
     * @return Incrementing in minutes, like 00:20
     */
    @JvmStatic
    fun formatVideoMinute(seconds: Long?): String {
        if (seconds != null) {
            // Minutes are not wrapped at an hour, so 3725 gives "62:05".
            val minute = seconds / 60
            val second = seconds % 60
            return String.format(Locale.getDefault(), "%02d:%02d", minute, second)
        }
        return ""
    }

    @JvmStatic
    fun formatHour(createTimeSeconds: Long?, zoneId: String? = null): String {

        return if (createTimeSeconds != null) format(
            TimeFormat.HHMM.format,
            createTimeSeconds,
            zoneId
        ) else ""
    }

    @JvmStatic
    fun formatHour(createTimeSeconds: Long?): String {
        return formatHour(createTimeSeconds, null)
    }

    @JvmStatic
    fun formatMMDD(createTimeSeconds: Long?, zoneId: String? = null): String {
        return if (createTimeSeconds != null) format(TimeFormat.MMDD.format, createTimeSeconds, zoneId) else ""
    }

    @JvmStatic
    fun formatChatTime(createTimeSeconds: Long?): String {
        return if (createTimeSeconds != null) {
            if (isToday(createTimeSeconds)) {
                formatHour(createTimeSeconds)
            } else {
                formatTimeFromNow(createTimeSeconds)
            }
        } else {
            ""
        }
    }

    @JvmStatic
    fun isToday(createTimeSeconds: Long?): Boolean {
        return if (createTimeSeconds != null) {
            formatDay(createTimeSeconds) == formatDay(System.currentTimeMillis() / 1000)
        } else {
            false
        }
    }

    /**
     * Incrementing in seconds, like 00:00:20
     *
     * @param seconds In seconds
     * @return Formatting in hours, minutes and seconds, similar to 00:00:20
     */
    fun formatVideoTime(seconds: Long?): String {

        return if (seconds != null) {
            // 3725 seconds gives "01:02:05". Hours are not wrapped at a day.
            val hour = seconds / 3600
            val minute = seconds % 3600 / 60
            val second = seconds % 60
            String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second)
        } else ""
    }

    /**
     * @return true if at least MIN_CLICK_DELAY_TIME ms have passed since the previous call
     */
    @JvmStatic
    fun isClickAllowed(): Boolean {
        var flag = false
        val currentClickTime = System.currentTimeMillis()
        // The timestamp is updated on every call, even a rejected one. Repeated calls less than
        // 1000 ms apart therefore keep returning false. The state is shared by all callers.
        if ((currentClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true
        }
        lastClickTime = currentClickTime
        return flag
    }

    @JvmStatic
    fun formatTimeDetail(createTimeSeconds: Long?): String {

        return if (createTimeSeconds != null) {
            SimpleDateFormat(
                TimeFormat.YYYYMMDD_HHMMSS.format,
                Locale.getDefault()
            ).format(Date(createTimeSeconds * 1000))
        } else ""
    }

    @JvmStatic
    fun formatTime(createTimeSeconds: Long?): String {

        return if (createTimeSeconds != null) {
            SimpleDateFormat(
                TimeFormat.YYYYMMDD_HHMM.format,
                Locale.getDefault()
            ).format(Date(createTimeSeconds * 1000))
        } else ""
    }

    /**
     * second
     *
     * @return date in TimeFormat.YYYYMMDD
     */
    @JvmStatic
    fun formatDay(createTimeSeconds: Long?): String {

        return if (createTimeSeconds != null) {
            SimpleDateFormat(
                TimeFormat.YYYYMMDD.format,
                Locale.getDefault()
            ).format(Date(createTimeSeconds * 1000))
        } else ""
    }

    /**
     * second
     *
     * @return date in TimeFormat.YYYYMM
     */
    @JvmStatic
    fun formatYYMM(timeSeconds: Long?): String {
        return if (timeSeconds != null) {
            SimpleDateFormat(
                TimeFormat.YYYYMM.format,
                Locale.getDefault()
            ).format(Date(timeSeconds * 1000))
        } else {
            ""
        }
    }

    /**
     * second
     *
     * @return yyyy
     */
    @JvmStatic
    fun formatYYYY(timeSeconds: Long?): String {
        return if (timeSeconds != null) {
            SimpleDateFormat(
                "yyyy",
                Locale.getDefault()
            ).format(Date(timeSeconds * 1000))
        } else {
            ""
        }
    }

    /**
     * second
     *
     * @return MM
     */
    @JvmStatic
    fun formatMM(timeSeconds: Long?): String {
        return if (timeSeconds != null) {
            SimpleDateFormat(
                "MM",
                Locale.getDefault()
            ).format(Date(timeSeconds * 1000))
        } else {
            ""
        }
    }


    /**
     * second
     *
     * @return first three letters of the English month name followed by "."
     */
    @JvmStatic
    fun formatMMToEnglish(timeSeconds: Long?): String {
        return if (timeSeconds != null) {
            val monthString = SimpleDateFormat(
                "MMMM",
                Locale.ENGLISH
            ).format(Date(timeSeconds * 1000))

            // English full month names have at least three letters, so "September" becomes "Sep."
            // and "May" becomes "May.".
            monthString.substring(0, 3) + "."
        } else {
            ""
        }
    }

    /**
     * second
     *
     * @return dd
     */
    @JvmStatic
    fun formatDD(timeSeconds: Long?): String {
        return if (timeSeconds != null) {
            SimpleDateFormat(
                "dd",
                Locale.getDefault()
            ).format(Date(timeSeconds * 1000))
        } else {
            ""
        }
    }

    /**
     * second
     *
     * @return date in TimeFormat.MMDD
     */
    @JvmStatic
    fun formatMMDD(createTimeSeconds: Long?): String {
        return if (createTimeSeconds != null) {
            SimpleDateFormat(
                TimeFormat.MMDD.format,
                Locale.getDefault()
            ).format(Date(createTimeSeconds * 1000))
        } else ""
    }

    /**
     * @param dataStr seconds as a number string
     */
    @JvmStatic
    fun formatMMDD(dataStr: String?): String {
        if (dataStr == null) {
            return ""
        }

        // Throws NumberFormatException when the text is not a whole number.
        val createTimeSeconds = dataStr.toLong()
        return SimpleDateFormat(
            TimeFormat.MMDD.format,
            Locale.getDefault()
        ).format(Date(createTimeSeconds * 1000))
    }

    /**
     * Today's HSC open or close time of the morning or afternoon market, in GMT+8
     */
    @JvmStatic
    fun getHSCTradeTime(isOpen: Boolean, morningMarket: Boolean): Calendar {
        // The calendar is already in GMT+8, so setting the same zone afterwards does not move the
        // hour fields set here.
        val calendar = getHKTime()
        // Opening hours are 9 and 13, closing hours 12 and 16.
        val hour: Int = if (isOpen) {
            if (morningMarket) 9 else 13
        } else {
            if (morningMarket) 12 else 16
        }

        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.timeZone = TimeZone.getTimeZone("GMT+8:00")
        return calendar
    }

    @JvmStatic
    fun formatWeek(timeSeconds: Long?): String {
        if (timeSeconds != null) {
            val cal = Calendar.getInstance()
            // The weekday is read in the device time zone. A null input yields "--".
            cal.timeInMillis = timeSeconds * 1000

            return when (cal[Calendar.DAY_OF_WEEK]) {
                Calendar.MONDAY -> getString(R.string.monday1)
                Calendar.TUESDAY -> getString(R.string.tuesday1)
                Calendar.WEDNESDAY -> getString(R.string.wednesday1)
                Calendar.THURSDAY -> getString(R.string.thursday1)
                Calendar.FRIDAY -> getString(R.string.friday1)
                Calendar.SATURDAY -> getString(R.string.saturday1)
                else -> getString(R.string.sunday1)
            }
        } else {
            return "--"
        }
    }

    @JvmStatic
    fun formatWeekDetail(context: Context?, timeSeconds: Long?): String {
        // The context is only null-checked. Strings still come from getString.
        if (context != null && timeSeconds != null) {
            return String.format(
                getString(R.string.format_two_string_empty),
                formatDay(timeSeconds),
                formatWeek(timeSeconds)
            )
        } else {
            return "--"
        }
    }

    @JvmStatic
    fun getRecentSevenDate(): List<String> {
        val sevens = ArrayList<String>()
        val calendar = Calendar.getInstance()
        calendar.timeZone = TimeZone.getTimeZone("GMT+8:00")
        // Seven entries run from three days before to three days after today, with today at index
        // 3. Each entry is shifted from a fresh copy so the offsets don't add up.
        for (i in -3..3) {
            // shift a copy so month boundaries roll over correctly
            val day = calendar.clone() as Calendar
            day.add(Calendar.DAY_OF_MONTH, i)
            val sevenDate =
                String.format(
                    getString(R.string.time_format_string_mm_dd),
                    (day[Calendar.MONTH] + 1).toString(),
                    (day[Calendar.DAY_OF_MONTH].toString())
                )
            sevens.add(sevenDate)
        }
        return sevens
    }

    @JvmStatic
    fun remainTime(second: Long?): Pair<Long, String>? {
        var ret: Pair<Long, String>? = null
        if (second == null) {
            return ret
        }
        val time = System.currentTimeMillis() / 1000
        val secondsLeft = second - time

        // A past time returns null, and so does anything under one hour away.
        if (secondsLeft < 0) return ret
        when {
            // Whole hours are rounded down, so 7300 seconds gives (2, hour).
            secondsLeft < 86400 && secondsLeft >= 3600 -> ret = Pair((secondsLeft / 3600).coerceAtLeast(1), getString(R.string.text_hour))
            // Whole days are rounded down, so 90000 seconds gives (1, day).
            secondsLeft >= 86400 -> ret = Pair(secondsLeft / 86400, getString(R.string.text_day))
        }
        return ret
    }

    @JvmStatic
    fun formatFutureTime(second: Long?, isShortStyle: Boolean): String {
        if (second == null) return ""
        val createTimeMillis = second * 1000
        val daysAhead = futureDayCount(createTimeMillis).toLong()

        // Labels are checked in order: today, then 1 day ahead for tomorrow, otherwise day after
        // tomorrow.
        return if (daysAhead < 3) {
            String.format(
                getString(R.string.format_two_string_empty),
                if (isToday(second)) getString(R.string.time_today)
                else if (daysAhead == 1L) getString(R.string.time_tomorrow)
                else getString(R.string.time_the_day_after_tomorrow),
                (SimpleDateFormat(TimeFormat.HHMM.format, Locale.getDefault())).format(
                    Date(
                        createTimeMillis
                    )
                )
            )
        } else {
            var format = TimeFormat.YYYYMMDD_HHMM.format
            if (isShortStyle && isThisYear(second)) {
                format = TimeFormat.MMDD_HHMM.format
            }
            SimpleDateFormat(format, Locale.getDefault()).format(Date(createTimeMillis))
        }
    }

    /**
     * second, formatted with TimeFormat.MMDD_HHMM
     */
    @JvmStatic
    fun formatMMDDHHMM(createTimeSeconds: Long?): String {
        return if (createTimeSeconds != null) {
            SimpleDateFormat(
                TimeFormat.MMDD_HHMM.format,
                Locale.getDefault()
            ).format(Date(createTimeSeconds * 1000))
        } else ""
    }

    @JvmStatic
    fun formatTimeDuration(time: Long?): String {
        if (time == null || time <= 0L) {
            return "00:00"
        }

        // Leftover seconds are dropped, so 59 seconds shows as "00" minutes.
        val minutes = time / 60
        val shouldShowMinutesTimeString = minutes < 60

        return if (shouldShowMinutesTimeString) {
            "${unitFormat(minutes)}${getString(R.string.time_minute)}"
        } else {
            // 3900 seconds is 65 minutes, which shows as 01 hours 05 minutes.
            val hour = minutes / 60
            val minutes = minutes % 60
            "${unitFormat(hour)}${getString(R.string.text_hour)}${unitFormat(minutes)}${getString(R.string.time_minute)}"
        }

    }

    private fun getFormatString(resIds: Int, value: Any): String {
        return String.format(getString(resIds), value)
    }

    private fun isThisYear(timeSeconds: Long?): Boolean {
        // Both years are compared in the device time zone.
        return formatYYYY(timeSeconds) == formatYYYY(System.currentTimeMillis() / 1000)
    }

    fun getString(resid: Int):String{
        // The foreground activity's resources are preferred, with ContextProvider's context as a
        // fallback. If neither exists the result is "".
        val activity = ActivityProvider.getForegroundActivity()
        activity?.getString(resid)?.let {
            return it
        }
        return ContextProvider.context?.getString(resid)?:""
    }

    @JvmStatic
    fun getHKTime(): Calendar {
        return Calendar.getInstance(TimeZone.getTimeZone(DateTools.TimeZoneString))
    }

    /**
     * Start of the year-month (TimeFormat.YYYYMM) of the given second, in milliseconds; 0 if second is null
     */
    @JvmStatic
    @Throws(ParseException::class)
    fun formatYYYYMMValue(second: Long?): Long {
        return if (second != null) {
            // Formatting and then parsing drops the day and time. The result is the first instant
            // of that month at 00:00 in the device zone, in milliseconds rather than seconds.
            val monthStart = SimpleDateFormat(
                TimeFormat.YYYYMM.format,
                Locale.getDefault()
            ).parse(formatYYMM(second))

            monthStart?.time ?: 0L
        } else {
            0L
        }

    }

    /**
     * Today as hour time, otherwise as TimeFormat.MMDD_HHMM
     */
    @JvmStatic
    fun formatStockEventTime(second: Long?): String {
        return if (second != null) {
            if (isToday(second)) formatHour(second) else formatMMDDHHMM(second)
        } else {
            ""
        }
    }

    /**
     * Formats a time in seconds, in zoneId when one is given and in the device zone otherwise.
     */
    @JvmStatic
    fun format(format: String, timeSeconds: Long?, zoneId: String? = null, locate: Locale? = null): String{
        return if (timeSeconds != null) {
            // Input is seconds, multiplied up to the milliseconds the formatter expects.
            SimpleDateFormat(format, locate ?: Locale.getDefault()).apply {
                zoneId?.let { timeZone = TimeZone.getTimeZone(it) }
            }.format(timeSeconds * 1000)
        } else  {
            ""
        }
    }

    @OptIn(ExperimentalTime::class)
    fun currentTimeSeconds(): Long {
        return Clock.System.now().epochSeconds
    }

    @OptIn(ExperimentalTime::class)
    fun currentDateTime(): LocalDateTime {
        // Converted to wall time in the device's current default zone.
        return Clock.System.now().toLocalDateTime(kotlinx.datetime.TimeZone.currentSystemDefault())
    }
}
