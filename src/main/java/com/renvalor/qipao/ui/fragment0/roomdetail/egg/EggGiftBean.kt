package com.renvalor.qipao.ui.fragment0.roomdetail.egg

/**
 * A prize one smash won: the gift (prize_title) and how many of it.
 */
class EggGiftBean {
    var picture: String? = null
    var prize_title: String? = null
    var price: String? = null
    var number: String? = null
}
