/*
 * Pairs the mic earnings screen with its presenter: the view asks for earnings by id through
 * Present, and the result comes back through View.pitEarnings.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.micsetting.pitearnings

import com.renvalor.qipao.base.BasePresent
import com.renvalor.qipao.base.BaseView

class PitEarningContract {
    interface View :BaseView{

        fun pitEarnings(mutableList: MutableList<PitsEarningBean>?)
    }
    abstract class Present:BasePresent<View>(){
        abstract fun pitEarnings(id :String)
    }
}
