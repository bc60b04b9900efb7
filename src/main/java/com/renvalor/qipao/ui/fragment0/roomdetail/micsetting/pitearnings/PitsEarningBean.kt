package com.renvalor.qipao.ui.fragment0.roomdetail.micsetting.pitearnings

/** A seat's earnings: the value of the gifts received on it and how many users gave them. */
class PitsEarningBean {
    var pit_number: Int = 0
    var user_number: Int? = null
    var number: Long? = null
}
