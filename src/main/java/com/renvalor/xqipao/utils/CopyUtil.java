/*
 * Static helper that replaces the system clipboard's primary clip with the given text, as a
 * plain-text clip labelled text.
 */
package com.renvalor.xqipao.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/** Puts text on the clipboard. */
public class CopyUtil {
    public static void copy(Context context, String text) {
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
