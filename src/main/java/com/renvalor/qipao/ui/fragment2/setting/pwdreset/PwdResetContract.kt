/*
 * Declares the two sides of the password-reset screen. The presenter takes the user's input, and
 * the view receives no-argument callbacks that the presenter calls after each request succeeds.
 */
package com.renvalor.qipao.ui.fragment2.setting.pwdreset

import com.renvalor.qipao.base.BasePresent
import com.renvalor.qipao.base.BaseView

class PwdResetContract {
    abstract class Present : BasePresent<View>() {
        abstract fun smsCode(mobile: String, type: String)

        abstract fun resetPassword(mobile: String, password: String, code: String)
    }

    interface View : BaseView {
        fun smsCode()

        fun resetPassword()
    }
}
