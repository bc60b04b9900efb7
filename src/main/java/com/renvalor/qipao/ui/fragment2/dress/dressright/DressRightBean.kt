package com.renvalor.qipao.ui.fragment2.dress.dressright

/** A frame of mine; status 1 is the one in use. */
class DressRightBean {
    var head_picture: String = ""
    var name: String? = null
    var isChecked: Boolean = false
    var status: Int = 0
    var dress_id: String = ""
    var type: Int = 0
}
