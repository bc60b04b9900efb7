package com.renvalor.qipao.ui.fragment2.friends

/** What a row of the friend, focus and fans lists shows of a user. */
open class UserRowBean {
    var head_picture: String? = null
    var nickname: String? = null
    var signature: String? = null
    var sex: Int = 0
    var age: Int = 0
    var on_line: Int = 0
    var room_info: RoomInfoBean? = null
    var rank_id: String? = null
}
