/*
 * Puts plain text on the system clipboard through the application context, replacing what was
 * there; the clip's label is "text".
 */
package com.renvalor.qipao.util.utilcode;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.renvalor.qipao.MyApplication;

/** Clipboard helpers (Blankj utilcode style). */
public final class ClipboardUtils {
    public static void copyText(CharSequence text) {
        ClipboardManager cm = (ClipboardManager) MyApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
