package com.renvalor.qipao.ui.fragment0.roomdetail.userinfo

/**
 * The gifts a user was given: the total, and a row per gift.
 */
class MyGiftBean {
    var count: String? = null
    var list: MutableList<ListBean> = ArrayList()

    class ListBean {
        var name: String? = null
        var picture: String? = null
        var number: String? = null
    }
}
