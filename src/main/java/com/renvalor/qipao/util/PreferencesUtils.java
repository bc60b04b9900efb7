/*
 * Reads and writes strings in one private shared-preferences file; getString returns null for a
 * key never stored.
 */
package com.renvalor.qipao.util;

import android.content.Context;

/**
 * Small values kept between starts.
 */
public class PreferencesUtils {
    private static final String NAME = "preferences";

    public static String getString(Context context, String key) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void putString(Context context, String key, String value) {
        // apply writes to disk in the background, so the call returns at once.
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
