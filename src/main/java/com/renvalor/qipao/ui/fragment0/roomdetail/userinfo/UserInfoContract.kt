/*
 * Pairs the user-card requests with their callbacks: in UserInfoPresent both profile lookups
 * answer through View.userInfo, a password check through checkRoomPasswordSuccess, and follow and
 * blacklist through the same-named View methods with the sent type.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.userinfo

import com.renvalor.qipao.base.BasePresent
import com.renvalor.qipao.base.BaseView

class UserInfoContract {

    interface View : BaseView {
        fun userInfo(userInfoBean: UserInfoBean?)
        fun checkRoomPasswordSuccess(roomId: String, password: String)
        fun addBlackUser(type: Int)
        fun followRoomUser(type: Int)

    }

    abstract class Present : BasePresent<View>() {
        abstract fun userInfo(user_id: String)
        abstract fun emchatUserInfo(emchat_username: String)

        abstract fun checkRoomPassword(roomId: String, password: String)
        abstract fun followRoomUser(user_id: String, type: Int)
        abstract fun addBlackUser(black_id: String, type: Int)
    }


}
