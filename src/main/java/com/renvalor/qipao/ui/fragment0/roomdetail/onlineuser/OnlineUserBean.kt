package com.renvalor.qipao.ui.fragment0.roomdetail.onlineuser

/**
 * A user in the room.
 */
class OnlineUserBean {
    var user_id: String? = null
    var nickname: String? = null
    var head_picture: String? = null
    var sex: Int? = null
    var age: Int? = null
}
