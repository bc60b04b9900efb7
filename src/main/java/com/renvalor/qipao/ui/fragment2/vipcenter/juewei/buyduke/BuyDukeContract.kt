/*
 * Pairs the screen's callbacks with the presenter's requests. Each Present method posts a request,
 * and its result returns through the View method of the same name, for example nobilityList to
 * nobilityList(mutableList).
 */
package com.renvalor.qipao.ui.fragment2.vipcenter.juewei.buyduke

import com.renvalor.qipao.base.BasePresent
import com.renvalor.qipao.base.BaseView
import com.renvalor.qipao.util.pay.WxPayInfo

class BuyDukeContract {
    interface View : BaseView {
        fun nobilityList(mutableList: MutableList<BuyDukeBean>?)
        fun buyNobility(id: String)
        fun aliPayment(data: String)
        fun wxPayment(wxPayInfo: WxPayInfo?)
        fun balancePayment()
    }

    abstract class Present : BasePresent<View>() {
        abstract fun nobilityList()
        /**
         * type carries the activity's pay_type value, and money carries the price string shown on
         * screen.
         */
        abstract fun buyNobility(nobility_id: String, money: String, type: Int)
        abstract fun aliPayment(id: String, user_id: String, type: Int)
        abstract fun wxPayment(id: String, user_id: String, type: Int)
        abstract fun balancePayment(id: String)
    }
}
