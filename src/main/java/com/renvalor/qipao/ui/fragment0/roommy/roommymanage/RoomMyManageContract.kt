/*
 * Ties the view, which receives one page of rooms or null, to the presenter, which requests a page
 * by number.
 */
package com.renvalor.qipao.ui.fragment0.roommy.roommymanage

import com.renvalor.qipao.base.BasePresent
import com.renvalor.qipao.base.BaseView

class RoomMyManageContract{

    interface View : BaseView {

        fun myUserRoom(mutableList: List<RoomMyManageBean>?)

    }

    abstract class Present : BasePresent<View>() {
        abstract fun myUserRoom(p: Int)
    }
}
