/*
 * Pairs a paged winLog request, which takes page number p, with a view callback that receives that
 * page's Egg0Bean list.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.egg.egg0

import com.renvalor.qipao.base.BasePresent
import com.renvalor.qipao.base.BaseView

class Egg0Contract {
    abstract class Present : BasePresent<View>() {
        abstract fun winLog(p: Int)
    }

    interface View : BaseView {
        fun winLog(list: MutableList<Egg0Bean>?)
    }
}
