/*
 * On any dialog button, asks the chat SDK to blacklist the viewed user's chat username, with a
 * BlockUserCallback bound to this listener receiving the result.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.userinfo

import android.content.DialogInterface

import com.hyphenate.chat.EMClient

class BlockUserConfirmListener(val outer: BlockUserAction) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        EMClient.getInstance().contactManager().aysncAddUserToBlackList(outer.outer.outer.bean?.emchat_username, true, BlockUserCallback(this))

    }


}
