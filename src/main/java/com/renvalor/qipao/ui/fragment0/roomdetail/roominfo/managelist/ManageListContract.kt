/*
 * Pairs the view callbacks with the presenter requests. Each request carries the room id, and the
 * delete request also carries the row position for the view.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.roominfo.managelist

import com.renvalor.qipao.base.BasePresent
import com.renvalor.qipao.base.BaseView

class ManageListContract {
    interface View : BaseView {
        fun roomManagerList(mutableList: List<ManageListBean>?)
        fun setRoomManager(user_id: String)
        fun deleteRoomManager(position: Int, user_id: String)
    }

    abstract class Present : BasePresent<View>() {
        abstract fun roomManagerList(id: String)
        abstract fun setRoomManager(id: String, user_id: String)
        abstract fun deleteRoomManager(id: String, user_id: String, position: Int)
    }
}
