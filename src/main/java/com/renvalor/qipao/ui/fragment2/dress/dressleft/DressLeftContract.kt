/*
 * Pairs the presenter request allDressPicture with the View callback of the same name, which
 * receives the parsed list.
 */
package com.renvalor.qipao.ui.fragment2.dress.dressleft

import com.renvalor.qipao.base.BasePresent
import com.renvalor.qipao.base.BaseView

class DressLeftContract {
    interface View: BaseView {
        fun allDressPicture(mutableList: MutableList<DressLeftBean>?)
    }
    abstract class Present : BasePresent<View>(){
        abstract fun allDressPicture()
    }
}
