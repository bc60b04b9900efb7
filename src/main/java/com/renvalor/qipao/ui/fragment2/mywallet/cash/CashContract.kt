/*
 * Pairs the withdrawal view with its presenter: submit an account id and amount, then get a
 * success callback.
 */
package com.renvalor.qipao.ui.fragment2.mywallet.cash

import com.renvalor.qipao.base.BasePresent
import com.renvalor.qipao.base.BaseView

class CashContract {

    interface View : BaseView {
        fun userWithdraw()
    }

    abstract class Present : BasePresent<View>() {
        abstract fun userWithdraw(bank_id: String, number: String)
    }
}
