package com.renvalor.qipao.ui.fragment0.searchresult.searchuserresult

/**
 * A user found by a user search.
 */
class SearchUserResultBean {
    var user_id: String? = null
    var nickname: String? = null
    var head_picture: String? = null
}
