package com.renvalor.qipao.ui.fragment2.friends.fans

import com.renvalor.qipao.base.BasePresent
import com.renvalor.qipao.base.BaseView

/**
 * Pairs the fans list view with its presenter. fansList takes the page number p.
 */
class FansContract {
    interface View : BaseView {
        fun fansList(mutableList: MutableList<FansBean>?)

    }

    abstract class Present : BasePresent<View>() {
        abstract fun fansList(p: Int)
    }
}
