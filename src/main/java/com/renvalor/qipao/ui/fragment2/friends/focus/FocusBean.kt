package com.renvalor.qipao.ui.fragment2.friends.focus

import com.renvalor.qipao.ui.fragment2.friends.RoomInfoBean

/** A row of the list; followed_user is the user it opens. */
class FocusBean {
    var head_picture: String? = null
    var nickname: String? = null
    var signature: String? = null
    var sex: Int = 0
    var age: Int = 0
    var on_line: Int = 0
    var room_info: RoomInfoBean? = null
    var rank_id: String? = null
    var followed_user: String? = null
}
