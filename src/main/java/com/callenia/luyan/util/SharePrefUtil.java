package com.callenia.luyan.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.callenia.luyan.app.App;

/**
 * The app's own settings (login token, cached user_detail, guide and background-play flags...),
 * kept in one SharedPreferences file. The calls without a context use the application;
 * clear() empties the whole file on logout. A string array is kept as its size under
 * key + "_size" and its items under key + "_0", key + "_1", ...
 */
public class SharePrefUtil {
    private static final String SP_NAME = "HLYApp_config";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences getSp() {
        // App.instance is set when the application is constructed, before any startup code runs.
        return getSp(App.Companion.getInstance());
    }

    public static void saveString(String key, String value) {
        getSp().edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return getSp().getString(key, defValue);
    }

    public static void saveBoolean(String key, boolean value) {
        getSp().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getSp().getBoolean(key, defValue);
    }

    public static void saveStringArray(Context context, String key, String[] values) {
        SharedPreferences.Editor editor = getSp(context).edit();
        editor.putInt(key + "_size", values.length);
        for (int i = 0; i < values.length; i++) {
            editor.putString(key + "_" + i, values[i]);
        }
        editor.apply();
    }

    /**
     * An array never saved comes back empty.
     */
    public static String[] getStringArray(Context context, String key) {
        SharedPreferences sp = getSp(context);
        String[] values = new String[sp.getInt(key + "_size", 0)];
        for (int i = 0; i < values.length; i++) {
            values[i] = sp.getString(key + "_" + i, null);
        }
        return values;
    }

    public static void clear() {
        getSp().edit().clear().apply();
    }
}
