package com.renvalor.qipao.ui.fragment2.friends.fans

import com.renvalor.qipao.ui.fragment2.friends.RoomInfoBean

/** A row of the list; user_id is the user it opens. */
class FansBean {
    var head_picture: String? = null
    var nickname: String? = null
    var signature: String? = null
    var sex: Int = 0
    var age: Int = 0
    var on_line: Int = 0
    var room_info: RoomInfoBean? = null
    var rank_id: String? = null
    var user_id: String? = null
}
