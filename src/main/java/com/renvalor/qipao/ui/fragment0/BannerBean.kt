package com.renvalor.qipao.ui.fragment0

/**
 * A banner picture on the rooms tab.
 */
class BannerBean {
    var id: String? = null
    var picture: String? = null
}
