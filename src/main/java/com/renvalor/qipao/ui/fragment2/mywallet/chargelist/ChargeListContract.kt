/*
 * Pairs the recharge-history screen with its presenter: the presenter takes a page number, and the
 * view receives that page's rows.
 */
package com.renvalor.qipao.ui.fragment2.mywallet.chargelist

import com.renvalor.qipao.base.BasePresent
import com.renvalor.qipao.base.BaseView

class ChargeListContract {
    interface View : BaseView {
        fun userRechargeList(mutableList: MutableList<ChargeListBean>?)
    }

    abstract class Present : BasePresent<View>() {
        abstract fun userRechargeList(p:Int)
    }
}
