package com.renvalor.qipao.ui.fragment0.roomdetail.gift.gift.giftleft

/**
 * A preset gift count: name the digits, content its label.
 */
class GiftRightBean {
    var name: String? = null
    var content: String? = null
}
