package com.renvalor.qipao.ui.fragment0.roomcreate

/**
 * A label a room can carry; isChecked marks the one chosen on screen.
 */
class RoomLabelBean {
    var id: String? = null
    var label_name: String? = null
    var isChecked: Boolean = false
}
