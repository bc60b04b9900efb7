/*
 * Static accessors for one private preferences file named sp_util, which is fetched from the
 * application instance on every call. Writes use apply, so they are saved asynchronously.
 */
package com.renvalor.xqipao.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvalor.qipao.MyApplication;

/** The app's small saved values (one preferences file). */
public class SPUtil {
    private static SharedPreferences sp() {
        return MyApplication.getInstance().getSharedPreferences("sp_util", Context.MODE_PRIVATE);
    }

    public static void saveboolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key) {
        // A key that was never saved reads as 0.
        return sp().getInt(key, 0);
    }

    public static void saveInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }
}
