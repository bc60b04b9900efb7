/*
 * Pairs the search screen's view and presenter: the presenter's roomList asks for a page of rooms,
 * and the view's roomList receives that page, which may be null.
 */
package com.renvalor.qipao.ui.fragment0.searchresult

import com.renvalor.qipao.base.BasePresent
import com.renvalor.qipao.base.BaseView
import com.renvalor.qipao.ui.fragment0.roomlist.RoomListBean

class SearchResultContract {
    interface View : BaseView {
        fun roomList(mutableList: MutableList<RoomListBean>?)
    }

    abstract class Present : BasePresent<View>() {
        abstract fun roomList(type_id: String, keyword: String, user_id: String, p: Int)
    }
}
