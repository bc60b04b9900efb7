package com.renvalor.qipao.ui.fragment0.search

/**
 * One search history entry; type 1 is a room search, 2 a user search.
 */
class SearchHistoryBean {
    var id: String? = null
    var keyword: String? = null
    var type: Int? = null
}
