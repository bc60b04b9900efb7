/*
 * Holds one room manager's id, nickname, avatar, age and sex as the server sends them.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.roominfo.managelist

/** A manager of the room. */
class ManageListBean {
    var user_id: String? = null
    var nickname: String? = null
    var head_picture: String? = null
    var age: Int? = null
    var sex: Int? = null
}
