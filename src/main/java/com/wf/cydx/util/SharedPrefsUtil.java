/*
 * Reads and writes string and int values in one private preferences file named by NAME.
 */
package com.wf.cydx.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取
 */
public class SharedPrefsUtil {

    private static final String NAME = "cydx";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putValue(Context context, String key, String value) {
        // apply() saves in the background; the new value can be read at once from this process.
        prefs(context).edit().putString(key, value).apply();
    }

    public static void putValue(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static String getValue(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    /**
     * Missing keys give defValue; reading a key with the getter of the other type throws
     * ClassCastException.
     */
    public static int getValue(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }
}
