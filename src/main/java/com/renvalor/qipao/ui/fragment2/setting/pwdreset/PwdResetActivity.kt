/*
 * Drives the password reset for the logged-in user, with the presenter doing validation and
 * network calls and reporting back through the view callbacks. The screen shows the masked phone
 * number, for example 13812345678 becomes 138****5678. It also builds a countdown timer but does
 * not start it yet. The timer starts in smsCode, only after the presenter reports that the code
 * was sent. resetPassword ends the flow by calling reLogin on the application.
 */
package com.renvalor.qipao.ui.fragment2.setting.pwdreset

import android.os.CountDownTimer
import com.renvalor.qipao.MyApplication
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseActivity
import kotlinx.android.synthetic.main.activity_pwd_reset.*

class PwdResetActivity : BaseActivity<PwdResetContract.Present>(), PwdResetContract.View {
    var timer: CountDownTimer? = null

    // Countdown length in milliseconds, ticked every 1000 ms by the timer below.
    var time: Long = 60000

    override fun getMPresenter(): PwdResetContract.Present {
        return PwdResetPresent().apply {
            attachView(this@PwdResetActivity)
        }
    }

    override fun initAll() {
        tv_title.text = "重置密码"

        // mask the middle digits of the phone number
        tv_hint.text = "重置密码需要验证当前手机号:" + MyApplication.getInstance().user.mobile.replaceRange(3, 7,"****") + "，点击获取验证码"

        // The timer is only created here. smsCode starts it, so the countdown never runs unless
        // sending a code succeeded.
        timer = object : CountDownTimer(time, 1000) {
            override fun onFinish() {
                // Restoring the label and re-enabling the button lets the user request another
                // code once the countdown ends.
                tv_smsCode.text = "获取验证码"
                tv_smsCode.isEnabled = true
            }

            override fun onTick(millisUntilFinished: Long) {
                if (tv_smsCode != null) {
                    // Shows whole seconds left. For example, 45300 ms left is divided by 1000 and
                    // shows as 45s.
                    tv_smsCode.text = "${millisUntilFinished / 1000}s"
                }
            }
        }
    }

    override fun setListener() {
        iv_left.setOnClickListener {
            onBackPressed()
        }

        tv_smsCode.setOnClickListener {
            mPresenter.smsCode(MyApplication.getInstance().user.mobile, "2")
        }

        btn_submit.setOnClickListener {
            mPresenter?.apply {
                resetPassword(MyApplication.getInstance().user.mobile, et_pwd.text.toString(), et_code.text.toString())
            }
        }
    }

    override fun processLogic() {
    }

    override fun onError() {

    }

    override fun onEmpty() {

    }

    override fun getLayoutRes() = R.layout.activity_pwd_reset

    override fun smsCode() {
        // The button is disabled before the countdown starts, so taps cannot request more codes
        // while it runs.
        tv_smsCode.isEnabled = false

        timer?.start()
    }

    override fun getContext() = mContext

    override fun resetPassword() {
        MyApplication.getInstance().reLogin()
    }

    override fun onDestroy() {
        // Cancelling stops ticks from reaching the views after the activity is destroyed.
        timer?.cancel()
        super.onDestroy()
    }
}
