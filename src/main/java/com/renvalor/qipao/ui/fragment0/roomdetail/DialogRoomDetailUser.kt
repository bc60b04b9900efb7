/*
 * A full-width bottom sheet of room actions for a listener who is not the owner: collect, leave,
 * switch audio route and report. Labels come from isCollect and enableSpeakerphone when the sheet
 * is set up. Each action closes the sheet and passes its view id to mActionListener, while cancel
 * just closes.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseDialog
import kotlinx.android.synthetic.main.dialog_room_detail_user.*

class DialogRoomDetailUser(var mContext: Context, var isCollect: Int, var enableSpeakerphone: Boolean, var mActionListener: (Int) -> Unit)
    : BaseDialog(mContext, R.style.custom_dialog), View.OnClickListener {

    override fun show() {
        super.show()
        val windowManager = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val lp = window.attributes
        lp.width = display.width * 1
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        window!!.setGravity(Gravity.BOTTOM)
        window!!.setWindowAnimations(R.style.ShowDialogBottom)
    }

    override fun processLogic() {

    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_room_detail_user
    }

    override fun initLogic() {
        // Values other than 0 and 1 match neither branch, so the label keeps the layout's text.
        when(isCollect){
            //0:未收藏  1:已收藏
            0 ->{
                tv_collect_room.text = "收藏房间"
            }
            1 ->{
                tv_collect_room.text = "取消收藏房间"
            }
        }

        // As with the owner sheet, the label names the route not in use.
        if (enableSpeakerphone) {
            tv_change.text = "切换至听筒"
        } else {
            tv_change.text = "切换至扬声器"
        }
    }

    override fun setListener() {
        tv_collect_room.setOnClickListener(this)
        tv_leave_room.setOnClickListener(this)
        tv_change.setOnClickListener(this)
        tv_report_room.setOnClickListener(this)
        // Cancel closes without calling the listener, so the caller never sees its id.
        tv_cancel.setOnClickListener { dismiss() }
    }

    // The dialog dismisses first, then the listener tells the four actions apart by the clicked
    // view's id.
    override fun onClick(v: View) {
        dismiss()
        mActionListener.invoke(v.id)
    }


}
