/*
 * Supplies screen size and dip-to-pixel conversion. The static block reads screen width and height
 * once through Global's context, and the dip2px_ constants are computed at class load. Global must
 * therefore hold a context before this class is first used. Density is read lazily and cached.
 */
package com.callenia.luyan.util;

import android.content.Context;
import android.view.WindowManager;

public class DisplayMetricsUtil {

    private static float sDensity;

    private static int sScreenWidth = 320;
    private static int sScreenHeight = 480;

    static {
        Context context = Global.getContext();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The size is captured once, so later rotation or resizing is not reflected.
        sScreenWidth = wm.getDefaultDisplay().getWidth();
        sScreenHeight = wm.getDefaultDisplay().getHeight();
    }

    /**
     * Zero means the density has not been read yet; the first call fills it and later calls reuse
     * it, whatever context they pass.
     */
    private static float getDensity(Context context) {
        if (sDensity == 0) {
            sDensity = context.getResources().getDisplayMetrics().density;
        }
        return sDensity;
    }

    public static int dip2px(Context context, float dipValue) {
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 5 dip at density 2.75
        // gives 13.75 + 0.5 = 14.25, so 14 px.
        return (int) (dipValue * getDensity(context) + 0.5f);
    }

    public static int getScreenWidth() {
        return sScreenWidth;
    }

    public static int getScreenHeight() {
        return sScreenHeight;
    }

    public static final int dip2px_2  = dip2px(Global.getContext(), 2);
    public static final int dip2px_5  = dip2px(Global.getContext(), 5);
    public static final int dip2px_9  = dip2px(Global.getContext(), 9);
    public static final int dip2px_10 = dip2px(Global.getContext(), 10);
    public static final int dip2px_15 = dip2px(Global.getContext(), 15);
    public static final int dip2px_21 = dip2px(Global.getContext(), 21);
    public static final int dip2px_34 = dip2px(Global.getContext(), 34);
    public static final int dip2px_92 = dip2px(Global.getContext(), 92);
    public static final int dip2px_150 = dip2px(Global.getContext(), 150);
}
