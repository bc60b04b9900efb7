/*
 * Bottom sheet shown for an empty seat. Two action rows report their view id to mActionListener,
 * and the mute row's label reflects the current shutup state. It is laid out like the other room
 * sheets, at full width along the bottom.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseDialog
import kotlinx.android.synthetic.main.dialog_room_detail_click_empty_pit.*

class DialogRoomDetailClickEmptyPit(var mContext: Context, var shutup: Int?, var mActionListener: ((Int) -> Unit)) : BaseDialog(mContext, R.style.custom_dialog), View.OnClickListener {

    override fun getLayoutRes(): Int {

        return R.layout.dialog_room_detail_click_empty_pit
    }

    override fun initLogic() {
        // Only shutup == 1 counts as muted; null or any other value offers turning muting on.
        if (shutup == null || shutup != 1) {
            tv_jin_mai.text = "开启禁麦"
        } else {
            tv_jin_mai.text = "关闭禁麦"
        }

    }

    override fun setListener() {
        tv_clear_xin_dong.setOnClickListener(this)
        tv_jin_mai.setOnClickListener(this)

        tv_cancel.setOnClickListener {
            dismiss()
        }

    }

    override fun processLogic() {
    }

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

    // Unlike the sibling sheets, this one runs the callback before dismiss(), so the listener runs
    // while the dialog is still showing; a null view gives id 0.
    override fun onClick(v: View?) {

        mActionListener(v?.id ?: 0)
        dismiss()
    }


}
