/*
 * Every field is nullable and defaults to null, so readers must expect a missing my, list or
 * value; ranking and number are held as strings, not numbers.
 */
package com.renvalor.qipao.ui.fragment0.rank.left

/**
 * A wealth ranking: my own place and the list, best first.
 */
class RankBean {
    var my: MyBean? = null
    var list: MutableList<ListBean>? = null

    class MyBean {
        var head_picture: String? = null
        var nickname: String? = null
        var ranking: String? = null
    }

    class ListBean {
        var user_id: String? = null
        var head_picture: String? = null
        var nickname: String? = null
        var number: String? = null
        var ranking: String? = null
        var age: Int? = null
        var sex: Int? = null
    }
}
