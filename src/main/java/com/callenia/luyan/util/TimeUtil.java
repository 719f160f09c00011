/*
 * Deprecated millisecond helpers: format an epoch-millisecond value with a SimpleDateFormat
 * pattern in the default locale, and test whether two instants fall on the same calendar day.
 */
package com.callenia.luyan.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@Deprecated
public class TimeUtil {

    public static long currentTimeMillis(){
        return System.currentTimeMillis();
    }

    public static String getDateString(long millis){
        return getDateTimeString(millis,"yyyy-MM-dd HH:mm");
    }

    public static String getDateTimeString(long millis,String model){
        Date date = new Date(millis);
        SimpleDateFormat sdf = new SimpleDateFormat(model, Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * Wraps both values as Dates and compares year and day-of-year from Calendars in the default
     * time zone, so two instants a minute apart across local midnight give false.
     */
    public static boolean isSameDay(long time1, long time2){
        Date time1Date = new Date(time1);
        Date time2Date = new Date(time2);
        return isSameDay(time1Date,time2Date);
    }

    private static boolean isSameDay(Date time1,Date time2){
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        calendar1.setTime(time1);
        calendar2.setTime(time2);
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) && calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR);
    }
}
