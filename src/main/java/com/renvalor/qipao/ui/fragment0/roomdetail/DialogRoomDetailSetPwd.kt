/*
 * A centered dialog, 80% of the display width, that collects a password from pswView. Submit hands
 * the entered string to mActionListener and then closes. The close icon dismisses without calling
 * the listener.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseDialog
import kotlinx.android.synthetic.main.dialog_room_detail_set_pwd.*

class DialogRoomDetailSetPwd(var mContext: Context, var mActionListener: (String) -> Unit) : BaseDialog(mContext, R.style.custom_dialog){

    override fun show() {
        super.show()
        val windowManager = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val lp = window.attributes
        lp.width = (display.width * 0.8).toInt()
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        window!!.setGravity(Gravity.CENTER)
    }

    override fun processLogic() {

    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_room_detail_set_pwd
    }

    override fun initLogic() {

    }

    override fun setListener() {
        iv_close.setOnClickListener {
            dismiss()
        }

        btn_submit.setOnClickListener {
            // The listener gets the value before dismiss, while the dialog is still showing.
            // Whatever getPassWord returns is passed on with no length check here.
            mActionListener.invoke(pswView.getPassWord())
            dismiss()
        }
    }

}
