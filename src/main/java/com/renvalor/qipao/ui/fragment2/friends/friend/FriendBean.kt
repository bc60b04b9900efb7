package com.renvalor.qipao.ui.fragment2.friends.friend

import com.renvalor.qipao.ui.fragment2.friends.RoomInfoBean

/** A row of the list; friend_id is the user it opens. */
class FriendBean {
    var head_picture: String? = null
    var nickname: String? = null
    var signature: String? = null
    var sex: Int = 0
    var age: Int = 0
    var on_line: Int = 0
    var room_info: RoomInfoBean? = null
    var rank_id: String? = null
    var friend_id: String? = null
}
