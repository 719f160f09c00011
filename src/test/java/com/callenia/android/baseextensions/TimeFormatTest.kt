/*
 * Robolectric checks of DateTools on times in seconds: relative labels from the app strings,
 * durations, remaining time and same-day tests.
 */
package com.callenia.android.baseextensions

import com.callenia.android.baseextensions.tools.ContextProvider
import com.callenia.android.baseextensions.tools.DateTools
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TimeFormatTest {
    @Before
    fun setUp() {
        ContextProvider.context = RuntimeEnvironment.getApplication()
    }

    /**
     * Epoch seconds, the unit DateTools takes.
     */
    private fun now() = System.currentTimeMillis() / 1000

    @Test
    fun relativeTimeUsesTheAppStrings() {
        assertEquals("刚刚", DateTools.formatTimeFromNow(now() - 1))
        // A time one day ahead is labelled tomorrow.
        assertTrue(DateTools.formatTimeFromNow(now() + 86400).startsWith("明天 "))
    }

    @Test
    fun durationsAndRemainingTime() {
        assertEquals("00:00", DateTools.formatTimeDuration(0))
        // 300 s is 5 minutes, padded to two digits.
        assertEquals("05分钟", DateTools.formatTimeDuration(300))
        // 3900 s is 1 hour and 5 minutes.
        assertEquals("01小时05分钟", DateTools.formatTimeDuration(3900))
        // 3725 s gives 62 minutes 5 seconds. Minutes are not carried into hours.
        assertEquals("62:05", DateTools.formatVideoMinute(3725))
        // 7300 s is 2 hours 1 minute 40 seconds, shown as 2 hours. 90000 s is 25 hours, shown as 1
        // day.
        assertEquals("2小时", DateTools.remainTime(now() + 7300)!!.let { "${it.first}${it.second}" })
        assertEquals("1天", DateTools.remainTime(now() + 90000)!!.let { "${it.first}${it.second}" })
        assertNull(DateTools.remainTime(now() - 10))
        // A past time and a time 600 s ahead both give null.
        assertNull(DateTools.remainTime(now() + 600))
    }

    @Test
    fun sameDayIsTakenInChinaTime() {
        // 2024-01-01 15:30 and 16:30 UTC straddle midnight in GMT+8.
        assertFalse(DateTools.isSameDay(1704123000, 1704126600))
        // The two times are 43200 s apart and fall in one GMT+8 day.
        assertTrue(DateTools.isSameDay(1704067200, 1704110400))
        // A null first time gives false.
        assertFalse(DateTools.isSameDay(null, 1704067200))
        // a zone given to the formatter is the one shown: 15:30 UTC is 10:30 in GMT-5
        assertEquals("10:30", DateTools.formatHour(1704123000, "GMT-5:00"))
    }
}
