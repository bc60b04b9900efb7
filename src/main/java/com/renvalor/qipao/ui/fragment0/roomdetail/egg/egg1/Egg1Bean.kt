package com.renvalor.qipao.ui.fragment0.roomdetail.egg.egg1

/**
 * The game's help, as HTML.
 */
class Egg1Bean {
    var content: String? = null
}
