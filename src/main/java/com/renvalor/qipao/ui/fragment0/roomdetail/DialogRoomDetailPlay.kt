/*
 * A centered dialog that shows the text given at construction. It is 80% of the display width and
 * as tall as its content. The close icon dismisses it.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseDialog
import kotlinx.android.synthetic.main.dialog_room_detail_play.*

class DialogRoomDetailPlay(var mContext: Context, var content: String) : BaseDialog(mContext, R.style.custom_dialog) {

    override fun show() {
        super.show()
        val windowManager = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val lp = window.attributes
        // The width is 80% of the display, truncated: a 1080 px wide display gives 864 px.
        lp.width = (display.width * 0.8).toInt()
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        window!!.setGravity(Gravity.CENTER)
    }

    override fun processLogic() {

    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_room_detail_play
    }

    override fun initLogic() {
        tv_content.text = content
    }

    override fun setListener() {
        iv_close.setOnClickListener {
            dismiss()
        }
    }

}
