/*
 * Dialog that asks for one ID and hands it to the caller's lambda. Cancel only dismisses it.
 * Confirm with empty input shows a toast and keeps the dialog open. Otherwise confirm passes the
 * text to mActionListener and dismisses. show() then resizes the window.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.roominfo.managelist

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseDialog
import com.renvalor.qipao.util.utilcode.ToastUtils
import kotlinx.android.synthetic.main.dialog_manage_add.*

class DialogManageAdd(var mContext: Context, var mActionListener: (content: String) -> Unit) : BaseDialog(mContext, R.style.custom_dialog) {
    override fun getLayoutRes(): Int {
        return R.layout.dialog_manage_add
    }

    override fun initLogic() {
    }

    override fun setListener() {
        tv_cancel.setOnClickListener {
            dismiss()
        }
        tv_sure.setOnClickListener {
            val content = et_add.text.toString()
            if (content.isEmpty()) {
                ToastUtils.showShort("请输入ID")
                return@setOnClickListener
            }
            mActionListener.invoke(et_add.text.toString())
            dismiss()
        }
    }

    override fun processLogic() {
    }

    override fun show() {
        // The window attributes are changed after super.show(), so the new size applies to the
        // window that is now showing.
        super.show()
        val wm = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay

        val lp = window.attributes
        // The width is 80% of the display, cut to an int: for example, a 1080 px display gives 864
        // px.
        lp.width = (display.width * 0.8).toInt()
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        window.setGravity(Gravity.CENTER)
    }
}
