/*
 * Pairs the room list presenter, which requests one page for a type, keyword, user and page
 * number, with the view that receives the rows.
 */
package com.renvalor.qipao.ui.fragment0.roomlist

import com.renvalor.qipao.base.BasePresent
import com.renvalor.qipao.base.BaseView

class RoomListContract {
    abstract class Present : BasePresent<RoomListContract.View>() {
        abstract fun roomList(type_id: String,keyword:String,user_id:String, p: Int)
    }

    interface View : BaseView {
        fun roomList(mutableList: MutableList<RoomListBean>?)
    }
}
