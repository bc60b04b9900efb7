/*
 * Pairs the earnings view with its presenter, which fetches the user and converts earnings given a
 * number and password, then reports back through the view.
 */
package com.renvalor.qipao.ui.fragment2.myshouyi

import com.renvalor.qipao.base.BasePresent
import com.renvalor.qipao.base.BaseView
import com.renvalor.qipao.ui.main.UserBean

class MyShouYiContract {

    interface View : BaseView {
        fun convertEarnings()
        fun userInfo(userBean: UserBean?)
    }

    abstract class Present : BasePresent<MyShouYiContract.View>() {
        abstract fun userInfo()
        abstract fun convertEarnings(number:String,password:String)
    }

}
