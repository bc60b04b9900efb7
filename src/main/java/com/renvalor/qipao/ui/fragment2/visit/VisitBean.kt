package com.renvalor.qipao.ui.fragment2.visit

/** A visitor of my profile and when they came. */
class VisitBean {
    var head_picture: String? = null
    var nickname: String? = null
    var signature: String? = null
    var add_time: String? = null
    var sex: Int = 0
    var age: Int = 0
    var rank_id: String? = null
    var user_id: String? = null
}
