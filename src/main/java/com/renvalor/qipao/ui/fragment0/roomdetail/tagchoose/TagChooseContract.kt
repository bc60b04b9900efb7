/*
 * Pairs the label-choosing view with its presenter. The presenter's roomLabel() and
 * setRoomLabel(id, label_id) requests are answered through the view methods of the same names.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.tagchoose

import com.renvalor.qipao.base.BasePresent
import com.renvalor.qipao.base.BaseView
import com.renvalor.qipao.ui.fragment0.roomcreate.RoomLabelBean

class TagChooseContract {
    interface View : BaseView {

        fun roomLabel(mutableList: MutableList<RoomLabelBean>?)

        fun setRoomLabel()

    }

    abstract class Present : BasePresent<View>() {

        abstract fun roomLabel()

        abstract fun setRoomLabel(id: String, label_id: String)

    }
}
