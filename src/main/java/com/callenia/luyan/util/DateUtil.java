/*
 * Formats a millisecond timestamp for display, relative to a reference "today" calendar. A time
 * earlier today shows as "HH:mm". A time up to one day before today's start shows as the localized
 * yesterday text plus "HH:mm". Anything else shows a month-day or full date. The one-argument
 * overload uses the current time.
 */
package com.callenia.luyan.util;

import android.content.Context;

import com.callenia.luyan.R;

import java.util.Calendar;
import java.util.Date;

public class DateUtil {
    private static final long DAY_SECOND = 24 * 60 * 60;
    public static final long DAY_MILLIS_SECOND = DAY_SECOND * 1000;

    public static String getDisplayTime(Context context, long time) {
        return getDisplayTime(context, time, Calendar.getInstance());
    }

    /**
     * Pads single digits to two characters, e.g. 7 gives "07" while 12 stays "12".
     */
    private static String doubleD(int i) {
        if (i < 10) {
            return "0" + String.valueOf(i);
        }

        return String.valueOf(i);
    }


    public static String getDisplayTime(Context context, long time, Calendar today) {
        // Start of today is found by subtracting hours, minutes and seconds from the reference
        // time, with milliseconds left in; e.g. 10:30:15.250 lands on 00:00:00.250.
        long todayStartTime = today.getTimeInMillis() - today.get(Calendar.HOUR_OF_DAY) * 1000 * 60 * 60 - today.get(Calendar.MINUTE) * 1000 * 60 - today.get(Calendar.SECOND) * 1000;
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(time);
        long elapsedMillis = today.getTimeInMillis() - time;
        // during is how far time lies before today's start: negative means later than that start,
        // and 0 up to one day means yesterday.
        long during = todayStartTime - time;
        int hour = date.get(Calendar.HOUR_OF_DAY);
        int minute = date.get(Calendar.MINUTE);
        if (elapsedMillis >= 0) {
            if (during < 0) {
                return "" + doubleD(hour) + ":" + doubleD(minute);
            }

            if (during >= 0 && during < DAY_MILLIS_SECOND) {
                return "" + context.getString(R.string.yesterday) + doubleD(hour) + ":" + doubleD(minute);
            }
        } else {
            // A future time shows only "HH:mm" when it falls on the same calendar day as the
            // reference.
            if (during < 0 && isSameDay(today.getTimeInMillis(), time)) {
                return "" + doubleD(hour) + ":" + doubleD(minute);
            }
        }

        int year = date.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added.
        int month = date.get(Calendar.MONTH) + 1;
        int day = date.get(Calendar.DATE);
        // A different year gets a four-digit year prefix and two spaces before the time; the same
        // year gets month-day, one space, then the time.
        if (today.get(Calendar.YEAR) != year) {
            return year + "-" + doubleD(month) + "-" + doubleD(day) + "  " + doubleD(hour) + ":" + doubleD(minute);
        }

        return doubleD(month) + "-" + doubleD(day) + " " + doubleD(hour) + ":" + doubleD(minute);
    }

    /**
     * Compares year, month and day-of-month of both instants in the default time zone, ignoring
     * the time of day.
     */
    private static boolean isSameDay(long day1, long day2) {
        Date d = new Date();
        d.setTime(day1);
        Calendar c1 = Calendar.getInstance();
        c1.setTime(d);

        d = new Date();
        d.setTime(day2);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(d);

        return (c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)) && (c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH)) && (c1.get(Calendar.DATE) == c2.get(Calendar.DATE));
    }
}
