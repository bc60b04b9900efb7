package com.renvalor.qipao.ui.fragment0.roomdetail.userinfo

import android.content.DialogInterface
import android.support.v7.app.AlertDialog

/**
 * "拉黑" in the profile's menu: asks to confirm, then BlockUserConfirmListener blocks the user.
 */
class BlockUserAction(val outer: RightIconClickListener) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        AlertDialog.Builder(outer.outer).setMessage("拉黑后将不再收到对方的消息，确定拉黑吗？")
                .setPositiveButton("确定", BlockUserConfirmListener(this)).setNegativeButton("取消", null).show()
    }
}
