package com.callenia.luyan.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Small shared helpers of the screens: dp to px, date text, file names, click throttles, the
 * nickname character check and the app's version code.
 */
public class CommonUitl {

    private static final Pattern SPECIAL_CHARS = Pattern.compile(
            "[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?\\\\\"~！@#￥%…&*（）—+|{}【】‘；：”“’。，、？《》「」]|\n|\r|\t");

    private static long lastDoubleClickTime;
    private static long lastFastClickTime;
    private static long lastFastClick1sTime;

    public static int dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /** Formats a time in milliseconds with the pattern, e.g. "yyyy-MM-dd HH:mm". */
    public static String convertToDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** A random name without dashes, for uploaded files. */
    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** True when the text holds punctuation or symbols that a nickname may not have. */
    public static boolean isSpecialChar(String text) {
        return text != null && SPECIAL_CHARS.matcher(text).find();
    }

    /** True for the second of two taps within 500 ms. */
    public static synchronized boolean isDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean isDouble = lastDoubleClickTime != 0 && now - lastDoubleClickTime < 500;
        lastDoubleClickTime = isDouble ? 0 : now;
        return isDouble;
    }

    /** True for a tap less than 2 s after the one before it. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastFastClickTime != 0 && now - lastFastClickTime < 2000;
        lastFastClickTime = now;
        return fast;
    }

    /** True for a tap less than 1 s after the one before it. */
    public static synchronized boolean isFastClick1s() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastFastClick1sTime != 0 && now - lastFastClick1sTime < 1000;
        lastFastClick1sTime = now;
        return fast;
    }

    /** The app's versionCode as a float, as the guide version is stored. */
    public static float getVersionCode(Context context) {
        return getAppVersionCode(context);
    }

    /** The app's versionCode, 0 when it cannot be read. */
    public static int getAppVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
