/*
 * Pairs the presenter's richList(type) request with the view's richList callback, which receives
 * the parsed RankBean or null.
 */
package com.renvalor.qipao.ui.fragment0.rank.left

import com.renvalor.qipao.base.BasePresent
import com.renvalor.qipao.base.BaseView

class RankContract {
    abstract class Present : BasePresent<View>() {
        abstract fun richList(type:Int)
    }

    interface View : BaseView {
        fun richList(rankBean: RankBean?)
    }

}
