/*
 * Checks input and posts the SMS-code and reset-password requests through Net.post. A success goes
 * to the matching view callback, and a failure goes to the view's onError. Server messages run the
 * base handling first and are then shown as a toast. Calls on mView are skipped when it is null.
 */
package com.renvalor.qipao.ui.fragment2.setting.pwdreset

import android.text.TextUtils
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils
import com.renvalor.qipao.util.utilcode.ToastUtils

class PwdResetPresent : PwdResetContract.Present() {
    override fun smsCode(mobile: String, type: String) {
        // With an empty mobile, only a toast is shown and no request is sent.
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShort("请输入手机号")
            return
        }

        Net.post(mContext, UrlUtils().getSmsCode(), mapOf("mobile" to mobile, "type" to type), object : Net.Callback() {
            override fun onSuccess(t: Any?) {
                mView?.smsCode()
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

    override fun resetPassword(mobile: String, password: String, code: String) {
        // The code is checked before the password, so if both are empty the user sees the code
        // prompt first.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入验证码")
            return
        }

        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort("请输入密码")
            return
        }

        Net.post(mContext, UrlUtils().getResetPassword(), mapOf("mobile" to mobile, "password" to password, "code" to code), object : Net.Callback() {
            override fun onSuccess(t: Any?) {
                mView?.resetPassword()
            }

            override fun onError(apiException: Throwable?) {
                mView?.onError()
            }

            override fun onMessage(status: Int, msg: String) {
                // The base Callback handling runs before the server's message is shown as a toast.
                super.onMessage(status, msg)
                ToastUtils.showShort(msg)
            }
        })
    }
}
