/*
 * Checks a withdrawal request and posts it, then reports the outcome to the attached view.
 */
package com.renvalor.qipao.ui.fragment2.mywallet.cash

import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils
import com.renvalor.qipao.util.utilcode.ToastUtils

class CashPresent : CashContract.Present() {
    override fun userWithdraw(bank_id: String, number: String) {
        // The checks run in order, so a missing account is reported before a missing amount.
        // Either one stops the method before any network call.
        if (bank_id.isEmpty()) {
            ToastUtils.showShort("请选择提现账户")
            return
        }
        if (number.isEmpty()) {
            ToastUtils.showShort("请输入提现金额")
            return
        }
        val params = mapOf(
                "bank_id" to bank_id,
                "number" to number
        )
        // Success goes to the view's userWithdraw. A failure goes to the view's onError, which is
        // empty in CashActivity. Server messages are shown as toasts in onMessage.
        Net.post(mContext, UrlUtils().userWithdraw, params, object : Net.Callback(mContext, true) {
            override fun onSuccess(t: Any?) {
                mView?.userWithdraw()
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
