/*
 * Pairs the news list view, which receives one parsed page of messages or null, with a presenter
 * that requests a page by number.
 */
package com.renvalor.qipao.ui.fragment1.newslist

import com.renvalor.qipao.base.BasePresent
import com.renvalor.qipao.base.BaseView

class NewsListContract {
    interface View : BaseView {
        fun userNewsList(mutableList: MutableList<NewsListBean>?)
    }

    abstract class Present : BasePresent<View>() {
        /** p: the 1-based page. */
        abstract fun userNewsList(p: Int)
    }
}
