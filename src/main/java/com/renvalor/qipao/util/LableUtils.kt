package com.renvalor.qipao.util

import android.view.View
import android.widget.TextView

/**
 * Shows a room's label, or hides its view when the room has none.
 */
class LableUtils {
    fun setlable(label_name: String?, tv: TextView?) {
        tv?.text = label_name
        tv?.visibility = if (label_name.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
