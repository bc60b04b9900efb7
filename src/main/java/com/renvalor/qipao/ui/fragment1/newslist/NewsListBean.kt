package com.renvalor.qipao.ui.fragment1.newslist

/** A system message: status 1 read, 0 unread. */
class NewsListBean {
    var id: String? = null
    var content: String? = null
    var add_time: String? = null
    var status: Int? = null
}
