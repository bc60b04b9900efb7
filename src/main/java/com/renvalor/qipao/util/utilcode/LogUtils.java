/*
 * Logs any object at error level; null is written as the text null.
 */
package com.renvalor.qipao.util.utilcode;

import android.util.Log;

/**
 * Writes to the log.
 */
public final class LogUtils {
    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
