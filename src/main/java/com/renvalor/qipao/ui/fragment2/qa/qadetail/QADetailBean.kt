package com.renvalor.qipao.ui.fragment2.qa.qadetail

/** A question and its answer (HTML). */
class QADetailBean {
    var title: String? = null
    var content: String? = null
}
