/*
 * Rejects an empty guild ID with a toast and otherwise posts it as "society". A success goes to
 * the view's joinGuild, and a failure goes to its onError. Server messages are shown as toasts
 * after the base handling.
 */
package com.renvalor.qipao.ui.fragment2.setting.unionjoin

import android.text.TextUtils
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils
import com.renvalor.qipao.util.utilcode.ToastUtils

class UnionJoinPresent : UnionJoinContract.Present() {
    override fun joinGuild(society: String) {
        if (TextUtils.isEmpty(society)) {
            ToastUtils.showShort("请输入公会ID")
            return
        }

        // Unlike the password-reset presenter, this one passes mContext and true to Net.Callback.
        Net.post(mContext, UrlUtils().getJoinGuild(), mapOf("society" to society), object : Net.Callback(mContext, true) {
            override fun onSuccess(t: Any?) {
                mView?.joinGuild()
            }

            override fun onError(apiException: Throwable?) {
                mView?.onError()
            }

            override fun onMessage(status: Int, msg: String) {
                super.onMessage(status, msg)
                ToastUtils.showShort(msg)
            }
        })
    }
}
