/*
 * Pairs the presenter's paged followList(p) request with the view callback that receives the
 * parsed list.
 */
package com.renvalor.qipao.ui.fragment2.friends.focus

import com.renvalor.qipao.base.BasePresent
import com.renvalor.qipao.base.BaseView

class FocusContract{
    abstract class Present : BasePresent<View>() {
        abstract fun followList(p:Int)
    }

    interface View : BaseView {
         fun followList(mutableList: MutableList<FocusBean>?)

    }
}
