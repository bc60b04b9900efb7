package com.renvalor.qipao.ui.fragment0.roomdetail.egg.egg0

/**
 * One of my wins and when it was won.
 */
class Egg0Bean {
    var picture: String? = null
    var name: String? = null
    var price: String? = null
    var add_time: String? = null
}
