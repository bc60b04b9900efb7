package com.renvalor.qipao.ui.fragment2.friends.fans

import com.renvalor.qipao.ui.fragment2.friends.UserRowBean

/** A row of the list; user_id is the user it opens. */
class FansBean : UserRowBean() {
    var user_id: String? = null
}
