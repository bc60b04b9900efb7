/*
 * Pairs the presenter's charmList(type) request with the view's charmList callback, which receives
 * the parsed RankRightBean or null.
 */
package com.renvalor.qipao.ui.fragment0.rank.right

import com.renvalor.qipao.base.BasePresent
import com.renvalor.qipao.base.BaseView

class RankRightContract {
    abstract class Present : BasePresent<View>() {
        abstract fun charmList(type:Int)
    }

    interface View : BaseView {
        fun charmList(rankRightBean: RankRightBean?)
    }

}
