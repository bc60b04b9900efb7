package com.renvalor.qipao.ui.fragment0.roomdetail.gift.gift

/**
 * A gift in the shop (id) or the backpack (gift_id); pits lists the seats it goes to, e.g. "1,3,9".
 */
class GiftBean {
    var id: String? = null
    var gift_id: String? = null
    var picture: String? = null
    var name: String? = null
    var price: String? = null
    var special: String? = null
    var pits: String? = null
    /** How many the backpack holds. */
    var number: String? = null
    var isChecked: Boolean = false
}
