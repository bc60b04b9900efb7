/*
 * Handles the chat SDK's asynchronous blacklist result: on success it switches to the owning
 * activity's UI thread and has its presenter record the block, while progress and errors are
 * ignored.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.userinfo

import com.hyphenate.EMCallBack

class BlockUserCallback(private val outer: BlockUserConfirmListener) : EMCallBack {
    override fun onSuccess() {
        outer.outer.outer.outer.runOnUiThread {
            outer.outer.outer.outer.mPresenter?.addBlackUser(outer.outer.outer.outer.user_id, 1)
        }
    }

    override fun onProgress(progress: Int, status: String?) {
    }

    override fun onError(code: Int, error: String?) {
    }

}
