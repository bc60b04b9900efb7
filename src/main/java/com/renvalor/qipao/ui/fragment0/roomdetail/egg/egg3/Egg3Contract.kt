/*
 * Pairs a view callback that receives one parsed page of ranking entries with a presenter request
 * that takes a page number.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.egg.egg3

import com.renvalor.qipao.base.BasePresent
import com.renvalor.qipao.base.BaseView

class Egg3Contract {
    interface View : BaseView {
        fun winRanking(data: MutableList<Egg3Bean>?)
    }
    abstract class Present : BasePresent<View>() {
        abstract fun winRanking(p: Int)
    }
}
