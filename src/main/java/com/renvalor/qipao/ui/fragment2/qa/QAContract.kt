/*
 * Pairs a category request with the view callback that receives all categories at once, or null.
 */
package com.renvalor.qipao.ui.fragment2.qa

import com.renvalor.qipao.base.BasePresent
import com.renvalor.qipao.base.BaseView

class QAContract {
    abstract class Present: BasePresent<View>() {
        abstract fun problemTypes()
    }

    interface View : BaseView {
        fun problemTypes(mutableList: List<QABean>?)
    }
}
