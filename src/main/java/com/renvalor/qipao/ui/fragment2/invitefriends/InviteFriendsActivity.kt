/*
 * Shows the current user's user_no as an invite code, lets the user copy it to the clipboard with
 * a toast, and opens a share dialog built around the app logo bitmap. The copy button reads
 * tv_code's text at click time rather than the user object, so what is copied is exactly what is
 * displayed.
 */
package com.renvalor.qipao.ui.fragment2.invitefriends

import android.widget.TextView
import com.renvalor.qipao.MyApplication
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseActivity2
import com.renvalor.qipao.util.utilcode.ClipboardUtils
import com.renvalor.qipao.util.utilcode.ImageUtils
import com.renvalor.qipao.util.utilcode.ToastUtils
import com.renvalor.qipao.widget.DialogCustomShare
import kotlinx.android.synthetic.main.activity_invite_friends.*

class InviteFriendsActivity : BaseActivity2() {
    override fun initAll() {
        tv_title.text = "邀请好友"
        val tvCode = findViewById<TextView>(R.id.tv_code)
        tvCode.text = MyApplication.getInstance().user.user_no
    }

    override fun setListener() {
        iv_left.setOnClickListener { onBackPressed() }

        btn0.setOnClickListener {
            val tvCode = findViewById<TextView>(R.id.tv_code)
            ClipboardUtils.copyText(tvCode.text.toString())
            ToastUtils.showShort("复制成功")
        }
        btn1.setOnClickListener {
            DialogCustomShare(mContext, 0, "", "", ImageUtils.drawable2Bitmap(resources.getDrawable(R.drawable.sign_icon_logo)), "") {}.show()
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_invite_friends
    }

    override fun processLogic() {
    }


}
