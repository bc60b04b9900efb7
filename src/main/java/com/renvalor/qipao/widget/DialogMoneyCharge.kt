/*
 * Shows a centered dialog from the dialog_money_charge layout as wide as the display. The close
 * icon only dismisses it, while the submit button dismisses it and then passes 0 to the optional
 * action listener.
 */
package com.renvalor.qipao.widget

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView

import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseDialog

class DialogMoneyCharge(var mContext: Context, var mActionListener: ((Int) -> Unit)?) : BaseDialog(mContext, R.style.custom_dialog) {

    override fun getLayoutRes(): Int {
        return R.layout.dialog_money_charge
    }

    override fun initLogic() {

    }

    override fun processLogic() {
    }

    override fun setListener() {
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        findViewById<Button>(R.id.btn_submit).setOnClickListener {
            dismiss()
            mActionListener?.invoke(0)
        }
    }

    /**
     * Window attributes are changed only after super.show(), once the window exists. The width
     * takes the display's full width (the 1.0 factor keeps 1080 px at 1080) and the height wraps
     * the content.
     */
    override fun show() {
        super.show()
        val windowManager = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val lp = window.attributes
        lp.width = (display.width * 1.0).toInt() //设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp

        window.setGravity(Gravity.CENTER)
    }
}
