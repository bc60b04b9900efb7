package com.renvalor.qipao.ui.fragment0

/**
 * A kind of room; the rooms tab has a page for each, laid out by type: 1 recommended rooms on top,
 * 2 hot rooms in a grid, 3 all rooms with a random one brought up, otherwise a plain list.
 */
class RoomTypeBean {
    var id: String? = null
    var name: String? = null
    var type: Int = 0
}
