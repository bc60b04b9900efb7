/*
 * Pairs a settings presenter that fetches the user's info with a view that receives the resulting
 * UserBean, which may be null.
 */
package com.renvalor.qipao.ui.fragment2.setting

import com.renvalor.qipao.base.BasePresent
import com.renvalor.qipao.base.BaseView
import com.renvalor.qipao.ui.main.UserBean

class SettingContract{
    abstract class Present:BasePresent<View>(){
        abstract fun userInfo()
    }
    interface View:BaseView{
        fun userInfo(userBean: UserBean?)
    }
}
