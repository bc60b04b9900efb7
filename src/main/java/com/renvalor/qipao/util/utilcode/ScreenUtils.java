/*
 * Reads display width and height in pixels from the system resources, so callers need no Context.
 */
package com.renvalor.qipao.util.utilcode;

import android.content.res.Resources;

/**
 * The screen's size in pixels.
 */
public final class ScreenUtils {
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
