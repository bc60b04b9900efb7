package com.renvalor.xqipao.utils;

import android.util.Log;

/**
 * Writes to the log.
 */
public class LogUtils {
    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
