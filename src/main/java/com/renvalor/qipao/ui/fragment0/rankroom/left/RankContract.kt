/*
 * Links the wealth ranking view, which receives a possibly null RankBean, to a presenter that
 * fetches it by room id and type.
 */
package com.renvalor.qipao.ui.fragment0.rankroom.left

import com.renvalor.qipao.base.BasePresent
import com.renvalor.qipao.base.BaseView

class RankContract {
    interface View : BaseView {
        fun richList(rankBean: RankBean?)
    }

    abstract class Present : BasePresent<View>() {
        abstract fun richList(id: String, type: Int)
    }
}
