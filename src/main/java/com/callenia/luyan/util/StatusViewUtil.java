/*
 * Colours the status bar of the Activity behind the given Context white through StatusBarCompat,
 * then sets system UI flags on the window's decor view so the bar's icons draw dark on the white
 * background; both methods cast the Context to Activity, so passing any other Context throws
 * ClassCastException.
 */
package com.callenia.luyan.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.callenia.luyan.R;

import qiu.niorgai.StatusBarCompat;

/**
 * Describe: 状态栏工具类
 */


public class StatusViewUtil {
    /**
     * 设置白色状态栏，内容延伸到状态栏下（toolbar 与 statusView 未使用）
     */
    public static void initStatusViewWithAppCompat(Context context, Toolbar toolbar, View statusView) {
        int color = ContextCompat.getColor(context, R.color.white);//获取颜色
        StatusBarCompat.setStatusBarColor((Activity) context, color);//传入颜色，设置状态栏颜色
        ((Activity) context).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);//浅色状态栏（深色图标），内容延伸到状态栏下
    }

    /**
     * Sets only the light-bar flag, and because setSystemUiVisibility replaces the whole flag set,
     * calling this after the method above also drops its fullscreen layout flag.
     */
    public static void initStatusView(Context context) {
        int color = ContextCompat.getColor(context, R.color.white);//获取颜色
        StatusBarCompat.setStatusBarColor((Activity) context, color);//传入颜色，设置状态栏颜色
        ((Activity) context).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//浅色状态栏（深色图标）
    }
}
