/*
 * A full-width bottom sheet of room actions for the room owner. On setup it labels the audio-route
 * and lock entries from the constructor flags and asks the server for a count to show on the
 * mic-apply badge. Each action entry closes the sheet and passes its view id to mActionListener,
 * so the caller maps ids to actions, while cancel only closes.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseDialog
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils
import kotlinx.android.synthetic.main.dialog_room_detail_owner.*

class DialogRoomDetailOwner(var mContext: Context, var id: String, var enableSpeakerphone: Boolean,var is_password:Int, var mActionListener: (Int) -> Unit)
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
        return R.layout.dialog_room_detail_owner
    }

    override fun initLogic() {
        // The label offers the other route: with the speakerphone on it offers the earpiece,
        // otherwise the speaker.
        if (enableSpeakerphone) {
            tv_change.text = "切换至听筒"
        } else {
            tv_change.text = "切换至扬声器"
        }

        // Any nonzero is_password counts as locked, so the entry offers unlocking; only 0 offers
        // locking.
        if (is_password!=0){
            tv_room_lock.text = "房间解锁"
        }else{
            tv_room_lock.text = "房间加锁"
        }
        roomLineUser()
    }

    override fun setListener() {
        tv_leave_room.setOnClickListener(this)
        tv_change.setOnClickListener(this)
        tv_mic_apply.setOnClickListener(this)
        tv_broadcast_fans.setOnClickListener(this)
        tv_online_user.setOnClickListener(this)
        tv_mic_setting.setOnClickListener(this)
        tv_room_info.setOnClickListener(this)
        tv_room_lock.setOnClickListener(this)
        tv_cancel.setOnClickListener { dismiss() }
    }

    override fun onClick(v: View) {
        // The sheet is dismissed before the listener runs, so a listener that opens another dialog
        // does so after this one starts closing.
        dismiss()
        mActionListener.invoke(v.id)
    }

    fun roomLineUser() {
        Net.post(mContext,UrlUtils().getRoomLineUser(), mapOf("id" to id),object : Net.Callback(mContext, false) {
            override fun onSuccess(t: Any?) {
                // Going through toFloat first accepts both "3" and "3.0"; zero hides the badge.
                // The badge then shows t's own string form, not the parsed integer. A non-numeric
                // response makes toFloat throw.
                if(t.toString().toFloat().toInt() == 0){
                    tv_mic_apply_num.visibility = View.GONE
                }else{
                    tv_mic_apply_num.visibility = View.VISIBLE
                    tv_mic_apply_num.text = "${t}"
                }
            }
            // Failures are ignored, leaving the badge as the layout set it.
            override fun onError(apiException: Throwable?) {
            }
        })
    }
}
