/*
 * Shows the current user's own profile as a full-width sheet anchored to the screen bottom, opened
 * for the seat given by pit. The base dialog's hooks fill the views from the app-wide user and
 * attach click handling to three views. Any click reports the tapped view's id to mActionListener
 * and then closes the dialog, so the caller picks the action by id.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.makeramen.roundedimageview.RoundedImageView
import com.renvalor.qipao.MyApplication
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseDialog
import com.renvalor.qipao.util.ImageLoader
import com.renvalor.qipao.util.LevelUtils

class DialogRoomDetailUserInfoMy(var mContext: Context, var pit: Int, var mActionListener: (actionId: Int) -> Unit) : BaseDialog(mContext, R.style.custom_dialog), View.OnClickListener {
    override fun show() {
        // Window attributes are changed only after super.show(), so the full width, wrapped height
        // and bottom gravity apply to the window being shown.
        super.show()
        val windowManager = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay  // 为获取屏幕宽、高
        val lp = window.attributes  // 获取对话框当前的参数值
        lp.width = (display.width * 1)    // 宽度设置为屏幕宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp     //设置生效
        window.setGravity(Gravity.BOTTOM)     //设置靠底部对齐
        window.setWindowAnimations(R.style.ShowDialogBottom)
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_room_detail_user_my
    }

    override fun initLogic() {
        // With no current user, the null-safe calls leave the avatar and nickname empty, while the
        // concatenation and toString() turn the missing ID and age into the text null.
        val user = MyApplication.getInstance().user
        ImageLoader.loadHead(mContext, findViewById<RoundedImageView>(R.id.riv), user?.head_picture)
        findViewById<TextView>(R.id.tv_nickname).text = user?.nickname
        findViewById<TextView>(R.id.tv_id).text = "ID:" + user?.user_code
        // Sex 1 and 2 each pick an icon and set the badge background's drawable level to the same
        // number; any other value keeps the layout's defaults.
        when(user?.sex){
            1->{
                findViewById<ImageView>(R.id.iv_sex).setImageResource(R.drawable.bang_icon_man)
                findViewById<LinearLayout>(R.id.ll_sex)?.background?.level = 1
            }
            2->{
                findViewById<ImageView>(R.id.iv_sex).setImageResource(R.drawable.bang_icon_women)
                findViewById<LinearLayout>(R.id.ll_sex)?.background?.level = 2
            }
        }
        findViewById<TextView>(R.id.tv_age).text = user?.age.toString()
        LevelUtils().setlevel(user?.rank_id,findViewById(R.id.ll_level), findViewById(R.id.iv_level), findViewById(R.id.tv_level))
        // pit -1 shows one label on tv_mic_up and any other value shows the other; only 9 also
        // reveals the divider and tv_clear, so the clear action can be tapped only in that case.
        when(pit){
            -1->{
                findViewById<TextView>(R.id.tv_mic_up).text = "上麦"
            }
            9->{
                findViewById<View>(R.id.v_line).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_clear).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_mic_up).text = "下麦"
            }
            else->{
                findViewById<TextView>(R.id.tv_mic_up).text = "下麦"
            }
        }
    }

    override fun setListener() {

        findViewById<RoundedImageView>(R.id.riv).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_mic_up).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_clear).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view is reported as id 0, which matches none of the wired views; the dialog is
        // dismissed after the listener returns, whichever view was tapped.
        mActionListener(v?.id?:0)
        dismiss()
    }

    override fun processLogic() {

    }


}
