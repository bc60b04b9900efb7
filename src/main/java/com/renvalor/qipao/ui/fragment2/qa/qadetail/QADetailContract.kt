/*
 * Pairs the view and presenter of this screen. The presenter takes a category id, and the view
 * receives the loaded list, which may be null.
 */
package com.renvalor.qipao.ui.fragment2.qa.qadetail

import com.renvalor.qipao.base.BasePresent
import com.renvalor.qipao.base.BaseView

class QADetailContract {

    interface View: BaseView {
        fun problemArticle(data: MutableList<QADetailBean>?)
    }

    abstract class Present: BasePresent<View>() {
        abstract fun problemArticle(article_cat_id: String)
    }

}
