package com.renvalor.qipao.ui.fragment0.roomdetail.gift

import com.renvalor.qipao.MyApplication
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.ui.main.UserBean

/**
 * Reads the balance the userMoney request answers; mUser is the signed-in user holding it.
 */
open class UserMoneyCallback : Net.Callback() {
    var mUser: UserBean = MyApplication.getInstance().user

    override fun onSuccess(t: Any?) {
        onSuccess(t.toString())
    }

    open fun onSuccess(t: String) {
        mUser.money = t
    }

    override fun onError(apiException: Throwable?) {
    }
}
