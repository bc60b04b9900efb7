/*
 * Defines the two halves of the banned-list screen: View receives loaded lists and delete
 * confirmations, and Present issues the matching network requests for a room id.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.roominfo.bannedlist

import com.renvalor.qipao.base.BasePresent
import com.renvalor.qipao.base.BaseView

class BannedListContract {
    interface View : BaseView {

        /**
         * Receives both list types. A null or empty list means no rows.
         */
        fun roomBannedList(mutableList: MutableList<BannedBean>?)

        fun deleteRoomBanned(position: Int, nickname: String)

        fun deleteRoomForbid(position: Int, nickname: String)
    }

    abstract class Present : BasePresent<View>() {

        abstract fun roomBannedList(id: String)

        abstract fun roomForbidList(id: String)

        abstract fun deleteRoomBanned(id: String, user_id: String, nickname: String, position: Int)

        abstract fun deleteRoomForbid(id: String, user_id: String, nickname: String, position: Int)
    }
}
