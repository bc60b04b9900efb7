package com.renvalor.qipao.ui.fragment0.roomdetail.userinfo

import android.support.v7.app.AlertDialog
import android.view.View

/**
 * The profile's menu button: offers to blacklist the user.
 */
class RightIconClickListener(val outer: UserInfoActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        AlertDialog.Builder(outer).setItems(arrayOf("拉黑"), BlockUserAction(this)).show()
    }
}
