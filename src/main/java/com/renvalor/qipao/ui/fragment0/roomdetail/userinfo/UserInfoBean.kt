/*
 * Carries a user's profile, including the room they are in and the room they own. It is
 * Serializable so it can travel in an Intent or Bundle, and open so other beans can extend it.
 * Every field is nullable and starts as null, so readers must allow for fields the server left
 * out.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.userinfo

import java.io.Serializable

/**
 * A user's profile as the server gives it, with the room they own, if any.
 */
open class UserInfoBean : Serializable {
    var user_id: String? = null
    var user_code: String? = null
    var emchat_username: String? = null
    var nickname: String? = null
    var head_picture: String? = null
    var sex: Int? = null
    var age: Int? = null
    var rank_id: String? = null
    var province: String? = null
    var city: String? = null
    var constellation: String? = null
    var profession: String? = null
    var on_line: Int? = null
    var fans_count: String? = null
    var is_follow: Int? = null
    var user_photo: List<String>? = null
    var room_id: String? = null
    var room_name: String? = null
    var cover_picture: String? = null
    var own_room_id: String? = null
    var own_room_password: Int? = null
}
