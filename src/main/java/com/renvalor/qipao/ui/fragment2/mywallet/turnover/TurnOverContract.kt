/*
 * Pairs the presenter's page request with the view callback that receives the entries of that
 * page, or null.
 */
package com.renvalor.qipao.ui.fragment2.mywallet.turnover

import com.renvalor.qipao.base.BasePresent
import com.renvalor.qipao.base.BaseView

class TurnOverContract {
    abstract class Present: BasePresent<View>() {
        abstract fun userMoneyLog(p: Int)
    }

    interface View : BaseView {

        fun userMoneyLog(mutableList : List<TurnOVerBean>?)

    }
}
