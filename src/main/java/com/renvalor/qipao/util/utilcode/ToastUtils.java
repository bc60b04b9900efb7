/*
 * Each toast is built on the application object from MyApplication.getInstance() rather than on an
 * Activity, so callers need no screen at hand.
 */
package com.renvalor.qipao.util.utilcode;

import android.support.annotation.StringRes;
import android.widget.Toast;

import com.renvalor.qipao.MyApplication;

/**
 * Shows a toast from anywhere.
 */
public final class ToastUtils {
    public static void showShort(CharSequence text) {
        Toast.makeText(MyApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Resolves the resource through the application, keeping any styled text, then shows it as a
     * short toast.
     */
    public static void showShort(@StringRes int resId) {
        showShort(MyApplication.getInstance().getText(resId));
    }

    public static void showLong(CharSequence text) {
        Toast.makeText(MyApplication.getInstance(), text, Toast.LENGTH_LONG).show();
    }
}
