/*
 * Bottom sheet of room actions. It sets three toggle labels from the flags passed in and fetches a
 * count from the server for a badge. Tapping any action row closes the sheet and forwards that
 * row's view id to mActionListener, while Cancel only closes. show() stretches the window to the
 * full display width and pins it to the bottom with an animation.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseDialog
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils
import kotlinx.android.synthetic.main.dialog_room_detail_admin.*

class DialogRoomDetailAdmin(var mContext: Context, var id: String, var isCollect: Int, var enableSpeakerphone: Boolean, var is_password: Int, var mActionListener: ((Int) -> Unit)) : BaseDialog(mContext, R.style.custom_dialog), View.OnClickListener {


    override fun getLayoutRes(): Int {

        return R.layout.dialog_room_detail_admin
    }

    override fun initLogic() {
        // Only 0 and 1 pick a label; any other value leaves the text the layout already has.
        when (isCollect) {
            0 -> {
                tv_collect_room.text = "收藏房间"
            }
            1 -> {
                tv_collect_room.text = "取消收藏房间"
            }
        }
        if (enableSpeakerphone) {
            tv_change.text = "切换至听筒"
        } else {
            tv_change.text = "切换至扬声器"
        }
        // Any non-zero is_password counts as locked, so the row offers unlocking.
        if (is_password == 0) {
            tv_room_lock.text = "房间加锁"
        } else {
            tv_room_lock.text = "房间解锁"
        }
        roomLineUser()
    }

    override fun setListener() {
        tv_collect_room.setOnClickListener(this)
        tv_leave_room.setOnClickListener(this)
        tv_change.setOnClickListener(this)
        tv_mic_apply.setOnClickListener(this)
        tv_online_user.setOnClickListener(this)
        tv_room_info.setOnClickListener(this)
        tv_room_lock.setOnClickListener(this)
        tv_report_room.setOnClickListener(this)
        tv_broadcast_fans.setOnClickListener(this)
        tv_mic_setting.setOnClickListener(this)

        tv_cancel.setOnClickListener {
            dismiss()
        }

    }

    override fun processLogic() {
    }

    // Window attributes are changed after super.show(), so they apply to the dialog as shown:
    // width equals the display width and height wraps the content.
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

    // Dismisses before calling back; a null view reports id 0.
    override fun onClick(v: View?) {
        dismiss()
        mActionListener(v?.id ?: 0)
    }

    fun roomLineUser() {
        Net.post(mContext, UrlUtils().roomLineUser, mapOf("id" to id), object : Net.Callback(mContext, false) {
            override fun onSuccess(data: Any?) {
                // The reply is read as text and then as a float, so "3" and "3.0" both become 3.
                // Zero hides the badge; otherwise the badge shows the reply text unchanged, for
                // example "3.0".
                if (data.toString().toFloat().toInt() == 0) {
                    tv_mic_apply_num.visibility = View.GONE
                } else {
                    tv_mic_apply_num.visibility = View.VISIBLE
                    tv_mic_apply_num.text = data.toString()
                }
            }

            // Failures are ignored, leaving the badge as it was.
            override fun onError(apiException: Throwable?) {
            }
        })
    }
}
