/*
 * Pairs a presenter that requests page p of collected rooms with a view that receives the parsed
 * list, which may be null.
 */
package com.renvalor.qipao.ui.fragment0.roommy.roommycollect

import com.renvalor.qipao.base.BasePresent
import com.renvalor.qipao.base.BaseView
import com.renvalor.qipao.ui.fragment0.roomlist.RoomListBean

class RoomMyCollectContract {
    abstract class Present : BasePresent<View>() {
        abstract fun userRoomCollect(p: Int)
    }


    interface View : BaseView {
        fun userRoomCollect(mutableList: MutableList<RoomListBean>?)
    }

}
