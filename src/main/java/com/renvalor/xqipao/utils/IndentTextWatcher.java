/*
 * TextWatcher that acts only in afterTextChanged, where it puts the indent back at the start
 * whenever non-empty text lacks it.
 */
package com.renvalor.xqipao.utils;

import android.text.Editable;
import android.text.TextWatcher;

/** Keeps a text's first line indented by two full-width spaces. */
public class IndentTextWatcher implements TextWatcher {
    private static final String INDENT = "\u3000\u3000";

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The insert triggers the watcher again, but the text now starts with the indent, so it
        // stops after one pass; empty text is left alone so the field can still be cleared.
        if (s.length() > 0 && !s.toString().startsWith(INDENT)) s.insert(0, INDENT);
    }
}
