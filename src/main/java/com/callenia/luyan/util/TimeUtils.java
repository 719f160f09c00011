/*
 * Deprecated helpers that turn epoch timestamps and second counts into display strings, mostly
 * Chinese relative labels such as minutes, hours or days ago. The relative formatters read the
 * current clock on each call; formatAllForSecond relies on isToday and dayCount, and dayCount
 * relies on daysInYear to bridge year boundaries. The month and year boundary methods pin a
 * default-time-zone Calendar to the first or last instant of the period and return its epoch
 * seconds as a String. Every formatter is created inside the call that uses it, so none is shared
 * between threads.
 */
package com.callenia.luyan.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@Deprecated
public class TimeUtils {

    public static String getFormatTime(long time){
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
    }

    public static String getFormatTime2(long time){
        return new SimpleDateFormat("yyyy/M/d").format(new Date(time));
    }

    public static String getFormatTime(long time,String model){
        return new SimpleDateFormat(model).format(new Date(time));
    }

    /**
     * Classifies the elapsed whole seconds between date and now: any value up to 60, including
     * negative values for a future date, gives 刚刚; below an hour it gives minutes, with 1796 to
     * 1804 seconds shown as half an hour; exactly 3600 gives one hour.
     */
    public static String getTimeDesc(Date date) {
        Date now = new Date();
        long deltaTime = (now.getTime() - date.getTime()) / 1000;

        if (deltaTime <= 60) {
            return "刚刚";

        } else if (deltaTime < 60 * 60) {
            if (Math.abs(deltaTime - 30 * 60) < 5) {
                return  "半小时前";
            } else {
                return String.format("%d分钟前", deltaTime / 60);
            }

        } else if (deltaTime == 60 * 60) {
            return "1小时前";

        } else if (deltaTime <= 24 * 60 * 60) {
            // Within a day, a matching day-of-month means the same calendar day, so whole hours
            // are shown; otherwise the date was before midnight, e.g. 7200 seconds ago just after
            // midnight gives 昨天 with the clock time.
            if (date.getDate() == now.getDate()) {
                return String.format("%d小时前", deltaTime / (60 * 60));
            } else {
               return new SimpleDateFormat("昨天 HH:mm").format(date);
            }

        } else {
            // From one day on, whole 86400-second days are counted; 30 or more days switch to an
            // absolute date, which carries the year only when it differs from the current year.
            int days = (int)(deltaTime / (24 * 60 * 60));
            if (days < 30) {
                return String.format("%d天前", days);
            }

            Calendar time = Calendar.getInstance();
            time.setTime(date);
            int dateYear = time.get(Calendar.YEAR);
            time.setTime(now);
            if (time.get(Calendar.YEAR) != dateYear) {
                return new SimpleDateFormat("yyyy/M/d").format(date);
            } else {
                return new SimpleDateFormat("MM/dd").format(date);
            }
        }
    }

    /**
     * Renders a duration as a clock: 59 gives 00:59, 3600 still uses minutes and gives 60:00, 3661
     * gives 01:01:01, and beyond one day only days and hours remain, so 90000 gives 1天1小时;
     * negative input gives an empty string.
     */
    public static String getTimeDesc(int second) {
        if (second < 0)
            return "";
        else if (second < 60)
            return String.format("%02d:%02d", 0, second);
        else if (second >= 60 && second <= 60*60)
            return String.format("%02d:%02d", second/60, second%60);
        else if (second > 60*60 && second <= 24 * 60 * 60)
            return String.format("%02d:%02d:%02d", second/(60 * 60), (second%(60 * 60))/60, second%60);
        else
            return String.format(""+ second/(24*60*60) + "天" + second%(24*60*60)/(60*60) +"小时");
    }

    /**
     * Same ranges as the clock form above but with unit words and the seconds-only range ending at
     * 60 inclusive: 60 gives 60秒, 61 gives 1分1秒, 3661 gives 1小时1分1秒.
     */
    public static String getTime(int second) {
        if (second < 0)
            return "";
        else if (second <= 60)
            return String.format("%d秒", second);
        else if (second > 60 && second <= 60*60)
            return String.format("%d分%d秒", second/60, second%60);
        else if (second > 60*60 && second <= 24 * 60 * 60)
            return String.format("%d小时%d分%d秒", second/(60 * 60), (second%(60 * 60))/60, second%60);
        else
            return String.format(""+ second/(24*60*60) + "天" + second%(24*60*60)/(60*60) +"小时");
    }

    /**
     * 获取指定日期所在月第一天的时间戳（秒）
     */
    public static String getSupportBeginDayofMonth(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        // Keeping the first ten characters of the millisecond string drops its last three digits,
        // turning a 13-digit millisecond value into whole epoch seconds.
        String day_first = cal.getTime().getTime() + "";
        return day_first.substring(0, 10);
    }

    /**
     * 获取指定日期所在月最后一天末尾的时间戳（秒）
     */
    public static String getSupportEndDayofMonth(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Moves to the last day of the date's own month, so months of 28, 29, 30 or 31 days each
        // end correctly.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 999);
        String day_last = cal.getTime().getTime() + "";
        return day_last.substring(0, 10);
    }



    /**
     * 获取指定日期所在年第一天的时间戳（秒）
     */
    public static String getSupportBeginDayofYear(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.DAY_OF_YEAR, cal.getActualMinimum(Calendar.DAY_OF_YEAR));
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        String day_first = cal.getTime().getTime() + "";
        return day_first.substring(0, 10);
    }

    /**
     * 获取指定日期所在年最后一天末尾的时间戳（秒）
     */
    public static String getSupportEndDayofYear(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // After jumping to the last day of the year, setting the month's maximum day again keeps
        // the date on that same final day.
        cal.set(Calendar.DAY_OF_YEAR, cal.getActualMaximum(Calendar.DAY_OF_YEAR));
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 999);
        String day_last = cal.getTime().getTime() + "";
        return day_last.substring(0, 10);
    }

    /**
     * 获取指定年月的天数
     * @param year 年
     * @param month 月（1 ~ 12）
     * @return 该月天数
     */
    public static int getDaysByYearMonth(int year, int month) {

        Calendar a = Calendar.getInstance();
        a.set(Calendar.YEAR, year);
        a.set(Calendar.MONTH, month - 1);
        a.set(Calendar.DATE, 1);
        // Rolling back from day 1 wraps within the same month to its last day, because roll never
        // carries into MONTH; e.g. month 2 of a leap year yields 29.
        a.roll(Calendar.DATE, -1);
        return a.get(Calendar.DATE);
    }


    public static int getMonthMaxDay(long date) {
        // Formats as year and unpadded month joined by a colon, then splits and parses both; M is
        // already 1-based, matching the month getDaysByYearMonth expects.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy:M");
        String format = simpleDateFormat.format(date);
        String[] split = format.split(":");
        return getDaysByYearMonth(Integer.parseInt(split[0]), Integer.parseInt(split[1]));
    }

    /**
     * 格式化日期 例：xxx分钟前，xxx小时前，昨天 08:52，前天  08:52
     *
     * @param timestampSeconds 时间戳 秒数
     */
    public static String formatAllForSecond(Long timestampSeconds) {

        if (timestampSeconds == null) {
            //  默认值 0（1970-01-01）
            timestampSeconds = 0l;
        }

        //当前秒数
        long currentSeconds = System.currentTimeMillis() / 1000l;
        //相差秒数
        long diffCeconds = currentSeconds - timestampSeconds.longValue();
        //相差分钟数
        long diffMinutes = diffCeconds / 60l + 1l;
        //相差小时数
        long diffHours = diffMinutes / 60l;
        //相差天数
        long dayCount = dayCount(timestampSeconds.longValue() * 1000l);

        Calendar todayCal = Calendar.getInstance();
        todayCal.setTime(new Date(System.currentTimeMillis()));

        // Today is decided by calendar day rather than a 24-hour window, so anything earlier today
        // lands here and yesterday goes to the day-count branches.
        if (isToday(timestampSeconds * 1000l)) {
            // A zero or negative difference means now or later today, which reads as 刚刚.
            if (diffCeconds <= 0) {
                return "刚刚";
            } else {
                // diffMinutes carries one extra minute, so 30 seconds ago reads as 1分钟前 and 3599
                // seconds counts as 60 minutes, failing this test and showing 1小时前.
                if (diffMinutes < 60) {
                    //不足1小时，展示 多少分钟前
                    return diffMinutes + "分钟前";
                } else {
                    //多于1小时，展示多少小时前
                    return diffHours + "小时前";
                }
            }
        } else {
            //非当天
            if (dayCount < 3) {
                final Date date2 = new Date(timestampSeconds * 1000l);
                final SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");
                String time = sdf2.format(date2);
                if (dayCount == 1) {
                    //昨天
                    return "昨天  " + time;
                } else if (dayCount == 2) {
                    //前天
                    return "前天  " + time;
                } else {
                    // Reached when the day count is below 1 on a day other than today, such as a
                    // timestamp on a later day, which gives an empty label.
                    return "";
                }
            } else if (dayCount >= 3 && dayCount <= 6) {
                //当周
                final Date date2 = new Date(timestampSeconds * 1000l);
                // Three to six calendar days back show month, day and time without the year.
                final SimpleDateFormat sdf2 = new SimpleDateFormat("MM-dd HH:mm");
                return sdf2.format(date2);
            } else if (dayCount == 7) {
                // Seven or more days back show the full date and time; this and the remaining
                // branches format identically.
                final Date date2 = new Date(timestampSeconds * 1000l);
                final SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                return sdf2.format(date2);
            } else if (dayCount > 365) {
                final Date date2 = new Date(timestampSeconds * 1000l);
                final SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                return sdf2.format(date2);
            } else {
                //非当周
                final Date date2 = new Date(timestampSeconds * 1000l);
                final SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                return sdf2.format(date2);
            }
        }
    }

    /**
     * 相差天数
     *
     * @param oldDate 毫秒时间戳
     */
    public static int dayCount(long oldDate) {
        // Counts calendar-day boundaries between the millisecond instant and now in the default
        // time zone, not elapsed 24-hour periods.
        Calendar todayCal = Calendar.getInstance();
        todayCal.setTime(new Date(System.currentTimeMillis()));

        Calendar oldCal = Calendar.getInstance();
        oldCal.setTimeInMillis(oldDate);
        if (todayCal.get(Calendar.YEAR) == oldCal.get(Calendar.YEAR)) {
            return todayCal.get(Calendar.DAY_OF_YEAR) - oldCal.get(Calendar.DAY_OF_YEAR);
        } else {
            // 跨年：加上之前各年的天数
            int days = todayCal.get(Calendar.DAY_OF_YEAR) + daysInYear(todayCal.get(Calendar.YEAR) - 1) - oldCal.get(Calendar.DAY_OF_YEAR);
            // Adds whole lengths of the years from the old year up to, but not including, last
            // year, which the line above already counted.
            for (int y = oldCal.get(Calendar.YEAR); y < todayCal.get(Calendar.YEAR) - 1; y++) {
                days += daysInYear(y);
            }
            return days;
        }
    }

    public static boolean isToday(long date) {
        Calendar todayCal = Calendar.getInstance();
        todayCal.setTime(new Date(System.currentTimeMillis()));

        Calendar oldCal = Calendar.getInstance();
        oldCal.setTimeInMillis(date);

        // True only when the instant falls in the current year and on the current day-of-year in
        // the default time zone.
        if (todayCal.get(Calendar.YEAR) == oldCal.get(Calendar.YEAR)) {
            int i = todayCal.get(Calendar.DAY_OF_YEAR) - oldCal.get(Calendar.DAY_OF_YEAR);
            if (i == 0) {
                return true;
            }
        }
        return false;
    }

    public static int daysInYear(int year) {
        /*闰年的判断规则
        1.普通闰年:能被4整除但不能被100整除的年份为普通闰年。(如2004年就是闰年,1900年不是闰年)
        2.世纪闰年:能被400整除的是世纪闰年。( 如2000年是世纪闰年,1900年不是世纪闰年)*/

        if ((year % 4 == 0 && year % 100 != 0)
                || year % 400 == 0) {
            // 闰年
            return 366;
        } else
            // 不是闰年
            return 365;
    }

    public static String formatDateMMDD(long seconds) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd", Locale.getDefault());
        // Takes epoch seconds, unlike the millisecond inputs elsewhere here, and scales to
        // milliseconds before formatting.
        Date date = new Date(seconds * 1000);
        return sdf.format(date);
    }
}
