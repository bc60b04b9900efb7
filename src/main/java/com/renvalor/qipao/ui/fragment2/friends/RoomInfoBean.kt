package com.renvalor.qipao.ui.fragment2.friends

/** The room a listed user is in. */
class RoomInfoBean {
    var cover_picture: String? = null
    var head_picture: String? = null
}
