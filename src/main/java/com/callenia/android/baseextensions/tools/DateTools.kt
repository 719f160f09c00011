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
        // l is the number of seconds elapsed since the given time. It is negative when the time is
        // in the future.
        val l = System.currentTimeMillis() / 1000 - second
        // The count is rounded up: l = 125 gives clickM = 3, and l = 3599 gives clickM = 60, which
        // falls through to hours with clickH = 1.
        val clickM = l / 60 + 1
        val clickH = clickM / 60
        val result: String
        val i = dayCount(second * 1000).toLong()
        val date = Date(second * 1000)

        // The today branch needs l >= 0. A later time today falls to i <= 0 and is shown by
        // formatFutureTime with the "today" label.
        result = if (isToday(second) && l >= 0) {
            when {
                l <= 60 -> getString(R.string.time_just_now)
                clickM < 60 -> getFormatString(R.string.time_format_minutes_before, clickM)
                else -> getFormatString(R.string.time_format_hours_before, clickH)
            }
        } else if (i <= 0) {//Future time
            formatFutureTime(second, isShortStyle)
        } else if (i < 3) {
            String.format(
                getString(R.string.format_two_string_empty),
                if (i == 1L) getString(R.string.time_yesterday) else getString(R.string.time_the_day_before_yesterday),
                (SimpleDateFormat(TimeFormat.HHMM.format, Locale.getDefault())).format(date)
            )
        } else {
            // The year is dropped only in short style, and only when the time is in the current
            // year.
            val format = if (isShortStyle && isThisYear(second)) TimeFormat.MMDD_HHMM.format else TimeFormat.YYYYMMDD_HHMM.format
            SimpleDateFormat(format, Locale.getDefault()).format(date)
        }
        return result
    }

    /**
     * @param currentMicroSecond time in milliseconds, like Calendar.getInstance().timeInMillis
     * @return number of days from the given time to today
     */
    @JvmStatic
    fun dayCount(currentMicroSecond: Long?): Int {
        val currentTime = currentMicroSecond ?: return 0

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
            calendar.get(Calendar.DAY_OF_YEAR) - mCalendar.get(Calendar.DAY_OF_YEAR) + (mCalendar.get(Calendar.YEAR) until calendar.get(Calendar.YEAR)).sumOf { isReapYear(it) }
        } else {
            calendar.get(Calendar.DAY_OF_YEAR) - mCalendar.get(Calendar.DAY_OF_YEAR) - (calendar.get(Calendar.YEAR) until mCalendar.get(Calendar.YEAR)).sumOf { isReapYear(it) }
        }
    }

    /**
     * @param currentMicroSecond time in milliseconds, like Calendar.getInstance().timeInMillis
     * @return number of days from today to the given time
     */
    @JvmStatic
    fun futureDayCount(currentMicroSecond: Long?): Int {
        val currentTime = currentMicroSecond ?: return 0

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
            mCalendar.get(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR) + (calendar.get(Calendar.YEAR) until mCalendar.get(Calendar.YEAR)).sumOf { isReapYear(it) }
        }
    }

    /**
     * @param year year to check
     * @return 366 for a leap year, otherwise 365
     */
    @JvmStatic
    fun isReapYear(year: Int): Int {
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
    fun getCurrentDayOf18Millis(date_str: String?): Long {
        // The text is read as wall time in the device's default zone.
        val sdf = SimpleDateFormat(TimeFormat.YYYYMMDD_HHMM.format, Locale.getDefault())
        try {
            val date = sdf.parse(date_str ?: return 0)
            val atInt = Calendar.getInstance()
            atInt.time = date
            return atInt.timeInMillis / 1000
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
    fun formatHour(createTimeMillis: Long?, zoneId: String? = null): String {

        return if (createTimeMillis != null) format(
            TimeFormat.HHMM.format,
            createTimeMillis,
            zoneId
        ) else ""
    }

    @JvmStatic
    fun formatHour(createTimeMillis: Long?): String {
        return formatHour(createTimeMillis, null)
    }

    @JvmStatic
    fun formatMMDD(createTimeMillis: Long?, zoneId: String? = null): String {
        return if (createTimeMillis != null) format(TimeFormat.MMDD.format, createTimeMillis, zoneId) else ""
    }

    @JvmStatic
    fun formatChatTime(createTimeMillis: Long?): String {
        return if (createTimeMillis != null) {
            if (isToday(createTimeMillis)) {
                formatHour(createTimeMillis)
            } else {
                formatTimeFromNow(createTimeMillis)
            }
        } else {
            ""
        }
    }

    @JvmStatic
    fun isToday(createTimeMillis: Long?): Boolean {
        return if (createTimeMillis != null) {
            formatDay(createTimeMillis) == formatDay(System.currentTimeMillis() / 1000)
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
    fun isFastClick(): Boolean {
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
    fun formatTimeDetail(createTimeMillis: Long?): String {

        return if (createTimeMillis != null) {
            SimpleDateFormat(
                TimeFormat.YYYYMMDD_HHMMSS.format,
                Locale.getDefault()
            ).format(Date(createTimeMillis * 1000))
        } else ""
    }

    @JvmStatic
    fun formatTime(createTimeMillis: Long?): String {

        return if (createTimeMillis != null) {
            SimpleDateFormat(
                TimeFormat.YYYYMMDD_HHMM.format,
                Locale.getDefault()
            ).format(Date(createTimeMillis * 1000))
        } else ""
    }

    /**
     * second
     *
     * @return date in TimeFormat.YYYYMMDD
     */
    @JvmStatic
    fun formatDay(createTimeMillis: Long?): String {

        return if (createTimeMillis != null) {
            SimpleDateFormat(
                TimeFormat.YYYYMMDD.format,
                Locale.getDefault()
            ).format(Date(createTimeMillis * 1000))
        } else ""
    }

    /**
     * second
     *
     * @return date in TimeFormat.YYYYMM
     */
    @JvmStatic
    fun formatYYMM(timeMillions: Long?): String {
        return if (timeMillions != null) {
            SimpleDateFormat(
                TimeFormat.YYYYMM.format,
                Locale.getDefault()
            ).format(Date(timeMillions * 1000))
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
    fun formatYYYY(timeMillions: Long?): String {
        return if (timeMillions != null) {
            SimpleDateFormat(
                "yyyy",
                Locale.getDefault()
            ).format(Date(timeMillions * 1000))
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
    fun formatMM(timeMillions: Long?): String {
        return if (timeMillions != null) {
            SimpleDateFormat(
                "MM",
                Locale.getDefault()
            ).format(Date(timeMillions * 1000))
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
    fun formatMMToEnglish(timeMillions: Long?): String {
        return if (timeMillions != null) {
            val monthString = SimpleDateFormat(
                "MMMM",
                Locale.ENGLISH
            ).format(Date(timeMillions * 1000))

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
    fun formatDD(timeMillions: Long?): String {
        return if (timeMillions != null) {
            SimpleDateFormat(
                "dd",
                Locale.getDefault()
            ).format(Date(timeMillions * 1000))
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
    fun formatMMDD(createTimeMillis: Long?): String {
        return if (createTimeMillis != null) {
            SimpleDateFormat(
                TimeFormat.MMDD.format,
                Locale.getDefault()
            ).format(Date(createTimeMillis * 1000))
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
        val createTimeMillis = dataStr.toLong()
        return SimpleDateFormat(
            TimeFormat.MMDD.format,
            Locale.getDefault()
        ).format(Date(createTimeMillis * 1000))
    }

    /**
     * Today's HSC open or close time of the morning or afternoon market, in GMT+8
     */
    @JvmStatic
    fun getHSCTradeTime(isOpen: Boolean, morningMarket: Boolean): Calendar {
        // The calendar is already in GMT+8, so setting the same zone afterwards does not move the
        // hour fields set here.
        val int = getHKTime()
        // Opening hours are 9 and 13, closing hours 12 and 16.
        val times: Int = if (isOpen) {
            if (morningMarket) 9 else 13
        } else {
            if (morningMarket) 12 else 16
        }

        int.set(Calendar.HOUR_OF_DAY, times)
        int.set(Calendar.MINUTE, 0)
        int.set(Calendar.SECOND, 0)
        int.timeZone = TimeZone.getTimeZone("GMT+8:00")
        return int
    }

    @JvmStatic
    fun formatWeek(timeMillions: Long?): String {
        if (timeMillions != null) {
            val cal = Calendar.getInstance()
            // The weekday is read in the device time zone. A null input yields "--".
            cal.timeInMillis = timeMillions * 1000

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
    fun formatWeekDetail(context: Context?, timeMillions: Long?): String {
        // The context is only null-checked. Strings still come from getString.
        if (context != null && timeMillions != null) {
            return String.format(
                getString(R.string.format_two_string_empty),
                formatDay(timeMillions),
                formatWeek(timeMillions)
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
        val l = second - time

        // A past time returns null, and so does anything under one hour away.
        if (l < 0) return ret
        when {
            // Whole hours are rounded down, so 7300 seconds gives (2, hour).
            l < 86400 && l >= 3600 -> ret = Pair((l / 3600).coerceAtLeast(1), getString(R.string.text_hour))
            // Whole days are rounded down, so 90000 seconds gives (1, day).
            l >= 86400 -> ret = Pair(l / 86400, getString(R.string.text_day))
        }
        return ret
    }

    @JvmStatic
    fun formatFutureTime(second: Long?, isShortStyle: Boolean): String {
        if (second == null) return ""
        val createTimeMillis = second * 1000
        val i = futureDayCount(createTimeMillis).toLong()
        val result: String

        // Labels are checked in order: today, then 1 day ahead for tomorrow, otherwise day after
        // tomorrow.
        result = if (i < 3) {
            String.format(
                getString(R.string.format_two_string_empty),
                if (isToday(second)) getString(R.string.time_today)
                else if (i == 1L) getString(R.string.time_tomorrow)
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
        return result
    }

    /**
     * second, formatted with TimeFormat.MMDD_HHMM
     */
    @JvmStatic
    fun formatMMDDHHMM(createTimeMillis: Long?): String {
        return if (createTimeMillis != null) {
            SimpleDateFormat(
                TimeFormat.MMDD_HHMM.format,
                Locale.getDefault()
            ).format(Date(createTimeMillis * 1000))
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

        var timeString = if (shouldShowMinutesTimeString) {
            "${unitFormat(minutes)}${getString(R.string.time_minute)}"
        } else {
            // 3900 seconds is 65 minutes, which shows as 01 hours 05 minutes.
            val hour = minutes / 60
            val minutes = minutes % 60
            "${unitFormat(hour)}${getString(R.string.text_hour)}${unitFormat(minutes)}${getString(R.string.time_minute)}"
        }

        return timeString

    }

    private fun getFormatString(resIds: Int, value: Any): String {
        return String.format(getString(resIds), value)
    }

    private fun isThisYear(timeMillisecond: Long?): Boolean {
        // Both years are compared in the device time zone.
        return formatYYYY(timeMillisecond) == formatYYYY(System.currentTimeMillis() / 1000)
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
        val calendar = Calendar.getInstance(TimeZone.getTimeZone(DateTools.TimeZoneString))
        return calendar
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
            val dateFormat = SimpleDateFormat(
                TimeFormat.YYYYMM.format,
                Locale.getDefault()
            ).parse(formatYYMM(second))

            dateFormat?.time ?: 0L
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
     * Formats a time in seconds; zoneId is not applied.
     */
    @JvmStatic
    fun format(format: String, timeMillis: Long?, zoneId: String? = null, locate: Locale? = null): String{
        return if (timeMillis != null) {
            // Input is seconds, multiplied up to the milliseconds the formatter expects.
            SimpleDateFormat(format, locate ?: Locale.getDefault()).format(timeMillis * 1000)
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
