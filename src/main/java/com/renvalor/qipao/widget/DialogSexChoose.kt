/*
 * Lets the user pick one of two options, rb0 or rb1, in a centered dialog as wide as the display.
 * Submit reports the pick to the optional listener as 1 for rb0 or 2 for rb1. The iv_m and iv_f
 * icons and the two check boxes all set the same pair of boxes, and the change listeners added in
 * setListener keep at most one box checked.
 */
package com.renvalor.qipao.widget

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView

import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseDialog
import com.renvalor.qipao.util.utilcode.ToastUtils

class DialogSexChoose(var mContext: Context, var mActionListener: ((Int) -> Unit)?) : BaseDialog(mContext, R.style.custom_dialog) {

    override fun getLayoutRes(): Int {
        return R.layout.dialog_sex_choose
    }

    override fun initLogic() {

    }

    override fun processLogic() {
    }

    override fun setListener() {
        // Each icon checks its own box and clears the other, so a tap on the image picks the same
        // option as the box.
        findViewById<ImageView>(R.id.iv_m).setOnClickListener {
            findViewById<CheckBox>(R.id.rb0).isChecked = true
            findViewById<CheckBox>(R.id.rb1).isChecked = false
        }
        findViewById<ImageView>(R.id.iv_f).setOnClickListener {
            findViewById<CheckBox>(R.id.rb0).isChecked = false
            findViewById<CheckBox>(R.id.rb1).isChecked = true
        }

        // Only a box that becomes checked clears the other one. Unchecking does nothing, so
        // tapping an already checked box leaves both clear.
        findViewById<CheckBox>(R.id.rb0).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                findViewById<CheckBox>(R.id.rb1).isChecked = false
            }
        }
        findViewById<CheckBox>(R.id.rb1).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                findViewById<CheckBox>(R.id.rb0).isChecked = false
            }
        }

        // rb0 is tested first, and the listener runs before dismiss. With neither box checked, the
        // dialog stays open and only shows a short toast.
        findViewById<Button>(R.id.btn_submit).setOnClickListener {
            if (findViewById<CheckBox>(R.id.rb0).isChecked) {
                mActionListener?.invoke(1)
                dismiss()
            } else if (findViewById<CheckBox>(R.id.rb1).isChecked) {
                mActionListener?.invoke(2)
                dismiss()
            } else {
                ToastUtils.showShort("请选择性别")
            }
        }
    }

    /**
     * After super.show(), the window takes the display's full width, wraps its height and is
     * centered.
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
