package com.renvalor.qipao.ui.fragment2.qa

/** A FAQ category. */
class QABean {
    var cat_name: String? = null
    var article_cat_id: String? = null
}
