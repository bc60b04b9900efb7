/*
 * Pairs the blacklist screen's view callbacks with the presenter's requests: userBlackList(p)
 * answers through View.userBlackList, and addBlackUser carries position through to
 * View.addBlackUser.
 */
package com.renvalor.qipao.ui.fragment2.setting.blacklist

import com.renvalor.qipao.base.BasePresent
import com.renvalor.qipao.base.BaseView

class BlackListContract {
    interface View : BaseView {
        fun userBlackList(mutableList: MutableList<BlackListBean>?)
        fun addBlackUser(position: Int)
    }

    abstract class Present : BasePresent<View>() {
        abstract fun userBlackList(p: Int)
        abstract fun addBlackUser(black_id: String,type: Int,position: Int)
    }

}
