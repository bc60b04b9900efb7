/*
 * Contract for the paged jackpot list: the presenter requests page p, and the view receives that
 * page's Egg2Bean list.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.egg.egg2

import com.renvalor.qipao.base.BasePresent
import com.renvalor.qipao.base.BaseView

class Egg2Contract {

    interface View : BaseView {

        fun WinJackpot(mutableList: MutableList<Egg2Bean>?)
    }

    abstract class Present : BasePresent<View>() {

        abstract fun WinJackpot(p: Int)

    }
}
