package com.callenia.luyan.swipelayout.util;

import android.content.Context;

/**
 * dp to pixel conversion and the screen size in pixels, from the context's display metrics.
 */
public class DensityUtil {

    /**
     * Rounded to the nearest pixel: 10dp at density 2.75 gives 28px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
