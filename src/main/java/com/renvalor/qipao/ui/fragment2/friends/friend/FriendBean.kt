package com.renvalor.qipao.ui.fragment2.friends.friend

import com.renvalor.qipao.ui.fragment2.friends.UserRowBean

/** A row of the list; friend_id is the user it opens. */
class FriendBean : UserRowBean() {
    var friend_id: String? = null
}
