/*
 * A comment box pinned to the bottom edge: initLogic shapes the window and sets the hint, and
 * setListener reads the field on each send tap.
 */
package com.renvalor.qipao.widget

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.widget.EditText
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseDialog

/**
 * A one-line message box at the bottom: "发送" hands the text to mSendListener, which answers whether to close.
 */
class DialogComment(var mContext: Context, var hint: String, var mSendListener: ((String) -> Boolean)?) : BaseDialog(mContext, R.style.custom_dialog) {

    override fun getLayoutRes(): Int {
        return R.layout.dialog_comment
    }

    override fun initLogic() {
        window?.setGravity(Gravity.BOTTOM)
        // Full width but only as tall as its content, so it sits as a strip.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        findViewById<EditText>(R.id.et_content).hint = hint
    }

    override fun processLogic() {
    }

    override fun setListener() {
        findViewById<android.view.View>(R.id.tv_send).setOnClickListener {
            val text = findViewById<EditText>(R.id.et_content).text.toString()
            // Whitespace-only text never reaches the listener; a null listener or a false answer
            // leaves the dialog open with the text kept.
            if (text.isNotBlank() && mSendListener?.invoke(text) == true) dismiss()
        }
    }
}
