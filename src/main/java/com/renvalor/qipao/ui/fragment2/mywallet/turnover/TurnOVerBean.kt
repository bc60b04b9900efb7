package com.renvalor.qipao.ui.fragment2.mywallet.turnover

/** A change of the balance; change_type 1, 6, 7 and 8 add to it. */
class TurnOVerBean {
    var content: String? = null
    var change_time: String? = null
    var change_type: Int = 0
    var user_money: String? = null
}
