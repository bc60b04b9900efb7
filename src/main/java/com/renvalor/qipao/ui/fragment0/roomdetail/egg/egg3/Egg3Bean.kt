package com.renvalor.qipao.ui.fragment0.roomdetail.egg.egg3

/**
 * A winner on the ranking and the coins their prizes are worth.
 */
class Egg3Bean {
    var head_picture: String? = null
    var nickname: String? = null
    var number: String? = null
}
