/*
 * Pairs the view callback, which receives one page of user results or null, with the presenter
 * call that takes a keyword and a page number.
 */
package com.renvalor.qipao.ui.fragment0.searchresult.searchuserresult

import com.renvalor.qipao.base.BasePresent
import com.renvalor.qipao.base.BaseView

class SearchUserResultContract {
    interface View : BaseView {
        fun  searchUser(mutableList: MutableList<SearchUserResultBean>?)
    }

    abstract class Present : BasePresent<View>() {
        abstract fun searchUser(keyword: String, p: Int)
    }
}
