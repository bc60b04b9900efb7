package com.renvalor.qipao.ui.fragment0.roommy.roommymanage

/**
 * A room I manage; identity 1 as its owner, 0 as an admin.
 */
class RoomMyManageBean {
    var room_id: String? = null
    var room_name: String? = null
    var cover_picture: String? = null
    var head_picture: String? = null
    var popularity: String? = null
    var label_name: String? = null
    var identity: Int? = null
}
