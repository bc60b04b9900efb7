/*
 * Contract pairing a view that receives an Egg1Bean with a presenter whose goldenHelp call loads
 * it.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.egg.egg1

import com.renvalor.qipao.base.BasePresent
import com.renvalor.qipao.base.BaseView

class Egg1Contract {

    interface View : BaseView {

        fun goldenHelp(egg1Bean: Egg1Bean?)
    }

    abstract class Present : BasePresent<View>() {


        abstract fun goldenHelp()

    }
}
