/*
 * Pairs a search-history view with its presenter, which loads or deletes history records for a
 * search type. Results come back through the view methods of the same names.
 */
package com.renvalor.qipao.ui.fragment0.search.searchuser

import com.renvalor.qipao.base.BasePresent
import com.renvalor.qipao.base.BaseView
import com.renvalor.qipao.ui.fragment0.search.SearchHistoryBean

class SearchUserContract {
    interface View : BaseView {
        fun deleteSearch(position:Int)
        fun roomSearchList(mutableList: MutableList<SearchHistoryBean>?)
    }

    abstract class Present : BasePresent<View>() {
        /**
         * A position of -1 tells the view to clear the whole list rather than remove one row.
         */
        abstract fun deleteSearch(id:String,type: Int,position: Int,delete_type: Int)
        abstract fun roomSearchList(type:Int)
    }
}
