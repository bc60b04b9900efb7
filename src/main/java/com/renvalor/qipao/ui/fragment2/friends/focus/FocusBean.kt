package com.renvalor.qipao.ui.fragment2.friends.focus

import com.renvalor.qipao.ui.fragment2.friends.UserRowBean

/** A row of the list; followed_user is the user it opens. */
class FocusBean : UserRowBean() {
    var followed_user: String? = null
}
