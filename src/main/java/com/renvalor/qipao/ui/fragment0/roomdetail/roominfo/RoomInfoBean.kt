package com.renvalor.qipao.ui.fragment0.roomdetail.roominfo

/** A room's info as its owner and admins manage it; label_type 1 is a system label. */
class RoomInfoBean {
    var room_name: String? = null
    var playing: String? = null
    var greeting: String? = null
    var manager_count: Int? = null
    var banned_count: Int? = null
    var forbid_count: Int? = null
    var label_name: String? = null
    var label_type: Int? = null
}
