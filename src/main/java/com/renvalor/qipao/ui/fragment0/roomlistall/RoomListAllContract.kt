/*
 * Declares the contract between the all-rooms screen and its presenter: paged room loading plus
 * fetching one random room to insert.
 */
package com.renvalor.qipao.ui.fragment0.roomlistall

import com.renvalor.qipao.base.BasePresent
import com.renvalor.qipao.base.BaseView
import com.renvalor.qipao.ui.fragment0.roomlist.RoomListBean

class RoomListAllContract {
    interface View : BaseView {
        fun roomList(list: MutableList<RoomListBean>?)

        /**
         * Receives null when nothing could be parsed; the fragment then ignores it.
         */
        fun randRoom(roomListBean: RoomListBean?)
    }

    abstract class Present : BasePresent<View>() {
        abstract fun roomList(type_id: String, keyword: String, user_id: String, p: Int)

        abstract fun randRoom(user_id: String)
    }
}
