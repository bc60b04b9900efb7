/*
 * Links the charm ranking view, which receives a possibly null RankRightBean, to a presenter that
 * fetches it by room id and type.
 */
package com.renvalor.qipao.ui.fragment0.rankroom.right

import com.renvalor.qipao.base.BasePresent
import com.renvalor.qipao.base.BaseView

class RankRightContract {
    interface View : BaseView {
        fun charmList(rankRightBean: RankRightBean?)
    }

    abstract class Present : BasePresent<View>() {
        abstract fun charmList(id: String, type: Int)
    }
}
