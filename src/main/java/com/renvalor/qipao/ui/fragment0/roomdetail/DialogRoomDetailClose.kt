/*
 * Bottom sheet with four options, tv0 to tv3. Tapping one closes the sheet and passes that view's
 * id to mActionListener, so the caller tells the options apart by id. Cancel closes without a
 * callback. show() sizes the sheet to the full display width and anchors it at the bottom.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseDialog
import kotlinx.android.synthetic.main.dialog_room_detail_close.*

class DialogRoomDetailClose(var mContext: Context, var mActionListener: ((Int) -> Unit)) : BaseDialog(mContext, R.style.custom_dialog), View.OnClickListener {


    override fun getLayoutRes(): Int {

        return R.layout.dialog_room_detail_close
    }

    override fun initLogic() {

    }

    override fun setListener() {
            tv0.setOnClickListener(this)
            tv1.setOnClickListener(this)
            tv2.setOnClickListener(this)
            tv3.setOnClickListener(this)
        tv_cancel.setOnClickListener {
            dismiss()
        }

    }

    override fun processLogic() {
    }

    // Attributes are set after super.show(); the height wraps the content and the ShowDialogBottom
    // style supplies the window animations.
    override fun show() {
        super.show()
        val windowManager: WindowManager = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val lp: WindowManager.LayoutParams = window.attributes
        lp.width = (display.width * 1)
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.ShowDialogBottom) //添加动画
    }

    override fun onClick(v: View?) {
        dismiss()
        mActionListener(v?.id ?: 0)
    }
}
