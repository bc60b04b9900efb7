/*
 * Declares the guild-join contract: the presenter takes the entered ID, and the view is told
 * through joinGuild when the join succeeds.
 */
package com.renvalor.qipao.ui.fragment2.setting.unionjoin

import com.renvalor.qipao.base.BasePresent
import com.renvalor.qipao.base.BaseView

class UnionJoinContract {
    abstract class Present : BasePresent<View>() {
        abstract fun joinGuild(society: String)
    }

    interface View : BaseView {
        fun joinGuild()
    }
}
