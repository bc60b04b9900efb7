package com.renvalor.qipao.ui.fragment0.rankroom.right

/**
 * A charm ranking: my own place and the list, best first; gift_user and put_user are the user ranked.
 */
class RankRightBean {
    var my: MyBean? = null
    var list: MutableList<ListBean>? = null

    class MyBean {
        var head_picture: String? = null
        var nickname: String? = null
        var ranking: String? = null
    }

    class ListBean {
        var gift_user: String? = null
        var put_user: String? = null
        var head_picture: String? = null
        var nickname: String? = null
        var number: String? = null
        var ranking: String? = null
        var age: Int? = null
        var sex: Int? = null
    }
}
