/*
 * Binds a phone number in two steps. The code button asks the server to text a code, then locks
 * behind a 60 s countdown; submit posts the number and code to url() and closes on success.
 * mobile() and url() are open so MobileVerifyActivity reuses the flow for the bound number. The
 * timer is built in initAll and cancelled in onDestroy.
 */
package com.renvalor.qipao.ui.fragment2.setting.mobilebind

import android.os.CountDownTimer
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseActivity2
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils
import com.renvalor.qipao.util.utilcode.ToastUtils
import kotlinx.android.synthetic.main.activity_mobile_bind.*

/**
 * Binds a mobile to the account: an SMS code is sent to the typed mobile (60 s countdown), then
 * the mobile and the code go to the server. MobileVerifyActivity does the same for the bound one.
 */
open class MobileBindActivity : BaseActivity2() {
    var timer: CountDownTimer? = null

    open fun mobile() = et_mobile.text.toString()

    open fun url() = UrlUtils().bindMobile

    override fun getLayoutRes() = R.layout.activity_mobile_bind

    override fun initAll() {
        tv_title.text = "绑定手机"
        // The timer runs 60000 ms with a tick each 1000 ms. onTick shows whole seconds by integer
        // division, so 42700 ms shows 42s. onFinish restores the label and re-enables the button.
        timer = object : CountDownTimer(60000, 1000) {
            override fun onFinish() {
                tv_smsCode.text = "获取验证码"
                tv_smsCode.isEnabled = true
            }

            override fun onTick(millisUntilFinished: Long) {
                tv_smsCode?.text = "${millisUntilFinished / 1000}s"
            }
        }
    }

    override fun setListener() {
        iv_left.setOnClickListener { onBackPressed() }
        tv_smsCode.setOnClickListener {
            if (mobile().isEmpty()) {
                ToastUtils.showShort("请输入手机号")
                return@setOnClickListener
            }
            // Only emptiness is checked here. The button is disabled and the countdown starts only
            // after the server accepts, so a failed send leaves it clickable.
            Net.post(mContext, UrlUtils().smsCode, mapOf("mobile" to mobile(), "type" to "3"), object : Net.Callback() {
                override fun onSuccess(t: Any?) {
                    tv_smsCode.isEnabled = false
                    timer?.start()
                }

                override fun onError(apiException: Throwable?) {
                }
            })
        }
        btn_submit.setOnClickListener {
            if (et_code.text.isEmpty()) {
                ToastUtils.showShort("请输入验证码")
                return@setOnClickListener
            }
            Net.post(mContext, url(), mapOf("mobile" to mobile(), "code" to et_code.text.toString()), object : Net.Callback(mContext, true) {
                override fun onSuccess(t: Any?) {
                    finish()
                }

                override fun onError(apiException: Throwable?) {
                }

                override fun onMessage(status: Int, msg: String) {
                    ToastUtils.showShort(msg)
                }
            })
        }
    }

    override fun processLogic() {
    }

    override fun onDestroy() {
        // Cancelling stops ticks from touching this screen's views after it is destroyed.
        timer?.cancel()
        super.onDestroy()
    }
}
