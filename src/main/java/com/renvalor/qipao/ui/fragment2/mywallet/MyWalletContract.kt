/*
 * Contract for the wallet screen, in which the presenter fetches the user and the view receives
 * it, possibly null.
 */
package com.renvalor.qipao.ui.fragment2.mywallet

import com.renvalor.qipao.base.BasePresent
import com.renvalor.qipao.base.BaseView
import com.renvalor.qipao.ui.main.UserBean

class MyWalletContract {

    interface View : BaseView {
        fun userInfo(userBean: UserBean?)
    }

    abstract class Present : BasePresent<MyWalletContract.View>() {
        abstract fun userInfo()
    }

}
