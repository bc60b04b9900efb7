/*
 * Pairs a view that receives one page of visitors with a presenter that fetches a page by number.
 */
package com.renvalor.qipao.ui.fragment2.visit

import com.renvalor.qipao.base.BasePresent
import com.renvalor.qipao.base.BaseView

class VisitContract {
    interface View : BaseView{
        fun comeUser(data: MutableList<VisitBean>?)
    }
    abstract class Present : BasePresent<View>(){
        abstract fun comeUser(p :Int)
    }
}
