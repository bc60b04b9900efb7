package com.renvalor.xqipao.utils;

import android.content.Context;

import com.renvalor.qipao.MyApplication;

/**
 * The app's small saved settings (one preferences file).
 */
public class SPUtil {
    private static android.content.SharedPreferences sp() {
        return MyApplication.getInstance().getSharedPreferences("setting", Context.MODE_PRIVATE);
    }

    public static int getInt(String key) {
        return sp().getInt(key, 0);
    }

    public static void saveInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }
}
