/*
 * Pairs a presenter that requests one page of friends by number with a view that receives that
 * page's parsed list, or null.
 */
package com.renvalor.qipao.ui.fragment2.friends.friend

import com.renvalor.qipao.base.BasePresent
import com.renvalor.qipao.base.BaseView

class FriendContract {

    abstract class Present : BasePresent<View>() {
        abstract fun userFriendList(
            p: Int
        )
    }


    interface View : BaseView{
        fun userFriendList(mutableList: MutableList<FriendBean>?)
    }

}
