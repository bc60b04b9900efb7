package com.renvalor.qipao.ui.fragment0.roomdetail

/**
 * A user as seen in a room: pit is their seat (0 none, 9 host), identity 1 owner, 2 admin, 3 visitor;
 * banned, shutup and follow are 1 when they are banned from chat, their seat is muted, and I follow them.
 */
class RoomUserInfoBean {
    var user_id: String? = null
    var nickname: String? = null
    var head_picture: String? = null
    var user_code: String? = null
    var sex: Int? = null
    var age: Int? = null
    var rank_id: String? = null
    var pit: Int? = null
    var identity: Int? = null
    var banned: Int? = null
    var shutup: Int? = null
    var follow: Int? = null
}
