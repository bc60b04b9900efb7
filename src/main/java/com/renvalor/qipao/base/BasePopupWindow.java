package com.renvalor.qipao.base;

import android.widget.PopupWindow;

/**
 * A popup whose subclass sets its content view, size and behaviour itself.
 */
public class BasePopupWindow extends PopupWindow {
}
