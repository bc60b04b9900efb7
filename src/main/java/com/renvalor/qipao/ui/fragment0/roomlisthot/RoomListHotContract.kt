/*
 * Pairs the hot-room view, which receives one page of rooms or null, with an abstract presenter
 * that requests a page by user id and page number.
 */
package com.renvalor.qipao.ui.fragment0.roomlisthot

import com.renvalor.qipao.base.BasePresent
import com.renvalor.qipao.base.BaseView
import com.renvalor.qipao.ui.fragment0.roomlist.RoomListBean

class RoomListHotContract {
    interface View : BaseView {
        fun roomList(mutableList: MutableList<RoomListBean>?)
    }

    abstract class Present : BasePresent<View>() {
        abstract fun roomList(user_id: String, p: Int)
    }
}
