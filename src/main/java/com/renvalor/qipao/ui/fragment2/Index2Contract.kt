/*
 * Pairs the two presenter requests, user info and service account, each with the view callback
 * that receives its result.
 */
package com.renvalor.qipao.ui.fragment2

import com.renvalor.qipao.base.BasePresent
import com.renvalor.qipao.base.BaseView
import com.renvalor.qipao.ui.main.UserBean

class Index2Contract {

    abstract class Present : BasePresent<View>() {

        abstract fun userInfo()

        abstract fun serviceUser()

    }

    interface View : BaseView {

        fun userInfo(userBean: UserBean?)

        fun serviceUser(qq: String)

    }

}
