package com.renvalor.qipao.ui.fragment0.roomdetail.egg.egg2

/**
 * A prize in this round's pool.
 */
class Egg2Bean {
    var picture: String? = null
    var name: String? = null
    var price: String? = null
}
