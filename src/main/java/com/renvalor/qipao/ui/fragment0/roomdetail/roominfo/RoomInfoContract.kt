/*
 * Pairs a room-info view, which receives a parsed RoomInfoBean or null, with a presenter that
 * fetches it by id.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.roominfo

import com.renvalor.qipao.base.BasePresent
import com.renvalor.qipao.base.BaseView

class RoomInfoContract {
    interface View : BaseView {
        fun roomInfo(roomInfoBean: RoomInfoBean?)
    }

    abstract class Present : BasePresent<View>() {
        abstract fun roomInfo(id: String)
    }
}
