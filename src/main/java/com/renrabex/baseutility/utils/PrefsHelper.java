/*
 * Keeps one shared instance that opens a private SharedPreferences file by name on each call and
 * reads or writes strings there. Writes use apply, so the disk write happens in the background,
 * while reads through the same file see the new value at once.
 */
package com.renrabex.baseutility.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Singleton over one private SharedPreferences file, holding string values only.
 */
public class PrefsHelper {
    private static final String FILE = "app_prefs";
    private static final PrefsHelper instance = new PrefsHelper();

    private PrefsHelper() {
    }

    public static PrefsHelper getInstance() {
        return instance;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
