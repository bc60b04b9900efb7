package com.renvalor.qipao.ui.fragment0.roomdetail.micapply

/**
 * A user waiting in the mic queue for seat pit_number.
 */
class MicApplyBean {
    var user_id: String? = null
    var nickname: String? = null
    var head_picture: String? = null
    var pit_number: Int? = null
    var sex: Int? = null
    var age: Int? = null
}
