package com.renvalor.qipao.ui.fragment0.roomdetail

/**
 * A room as the server describes it; the rooms tab's trumpet carries the room the message came from,
 * and the voice room its state and seats.
 */
class RoomDetailBean {
    var room_id: String? = null
    var room_name: String? = null
    var nickname: String? = null
    var content: String? = null
    var popularity: String? = null
    var is_password: Int = 0
    var playing: String? = null
    var chatrooms: String? = null
    /** The signed-in user's role here: 1 owner, 2 admin, 3 visitor. */
    var role: Int = 3
    var is_collect: Int = 0
    var is_banned: Int = 0
    var online_num: Int = 0
    /** Seat mode: 1 free seating, 2 through the mic queue; heart values: 1 shown, 2 hidden. */
    var wheat: Int = 1
    var cardiac: Int = 1
    /** Seats 1–8 and the host seat 9. */
    var house_pit: MutableList<HousePitBean>? = null

    class HousePitBean {
        var pit_number: Int? = null
        /** Empty while the seat is free. */
        var user_id: String? = null
        var nickname: String? = null
        var head_picture: String? = null
        var dress_picture: String? = null
        var xin_dong: Int? = null
        /** 1: the seat's mic is muted. */
        var shutup: Int? = null
        /** 1: the user on it has their mic on. */
        var voice: Int? = null
        var isChecked: Boolean = false
    }
}
