/*
 * Centered password prompt. The submit button hands the text from pswView to mActionListener and
 * then closes, while the close icon dismisses with no callback.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseDialog
import com.renvalor.qipao.util.utilcode.ToastUtils
import kotlinx.android.synthetic.main.dialog_room_detail_input_pwd.*

/**
 * 说明:输入房间密码
 */
class DialogRoomDetailInputPwd(var mContext: Context, var mActionListener: ((String) -> Unit)) : BaseDialog(mContext, R.style.custom_dialog) {

    override fun getLayoutRes(): Int {
        return R.layout.dialog_room_detail_input_pwd
    }

    override fun initLogic() {
    }

    override fun setListener() {
        iv_close.setOnClickListener {
            dismiss()
        }

        btn_submit.setOnClickListener {
            // Only a null or empty value is rejected, with a toast; anything else is passed on and
            // the dialog closes.
            if (pswView.passWord.isNullOrEmpty()) {
                ToastUtils.showShort("请输入4位房间密码")
                return@setOnClickListener
            }
            mActionListener?.invoke(pswView.passWord)
            dismiss()
        }
    }

    override fun show() {
        super.show()
        val windowManager: WindowManager = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val lp: WindowManager.LayoutParams = window.attributes
        // Width is 80% of the display, truncated to Int; a display 1080 pixels wide gives 864.
        lp.width = (display.width * 0.8).toInt()
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        // Centered rather than bottom-anchored, and no window animation is set here.
        window.setGravity(Gravity.CENTER)
    }

    override fun processLogic() {

    }
}
