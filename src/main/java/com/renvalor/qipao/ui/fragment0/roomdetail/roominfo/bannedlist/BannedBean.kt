package com.renvalor.qipao.ui.fragment0.roomdetail.roominfo.bannedlist

/** A user on the room's mute list or entry-ban list. */
class BannedBean {
    var user_id: String? = null
    var nickname: String? = null
    var head_picture: String? = null
    var age: Int? = null
    var sex: Int? = null
}
