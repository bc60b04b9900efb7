package com.renvalor.qipao.ui.fragment0.roomlist

/**
 * A room as the server lists it, with its owner's nickname, head picture and sex.
 */
class RoomListBean {
    var room_id: String? = null
    var room_name: String? = null
    var cover_picture: String? = null
    var head_picture: String? = null
    var nickname: String? = null
    var popularity: String? = null
    var label_name: String? = null
    var on_line: Int? = null
    var sex: Int? = null
}
