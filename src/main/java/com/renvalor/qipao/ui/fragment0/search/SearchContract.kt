/*
 * Defines what the search screen and its presenter call on each other: the presenter loads or
 * deletes history, and the view receives the list or the deleted position.
 */
package com.renvalor.qipao.ui.fragment0.search

import com.renvalor.qipao.base.BasePresent
import com.renvalor.qipao.base.BaseView

class SearchContract {
    interface View: BaseView {
       fun roomSearchList(mutableList: MutableList<SearchHistoryBean>?)
        fun deleteSearch(position: Int)
    }

    abstract class Present : BasePresent<View>() {
        abstract fun roomSearchList()
        abstract fun deleteSearch(id: String, type: Int, position: Int)
    }

}
