/*
 * Declares the register screen's presenter and view pair: the presenter sends SMS-code, login,
 * sex-setting and third-party-login requests, and the view receives their results plus calls to
 * show and hide a progress dialog.
 */
package com.renvalor.qipao.ui.fragment2.register

import com.renvalor.qipao.base.BasePresent
import com.renvalor.qipao.base.BaseView
import com.renvalor.qipao.ui.main.UserBean

class RegisterContract{
    abstract class Present:BasePresent<View>(){
        abstract fun smsCode( mobile:String, type:String)
        abstract fun login( mobile:String, password:String, code:String,type:Int)
        abstract fun setUserSex( userBean:UserBean?, user_id:String, sex:Int)
        abstract fun thirdPartyLogin(openid:String, three_party:Int, nickname:String, head_pic:String)
    }
    interface View:BaseView{
        fun smsCode()
        fun login(user: UserBean?)
        fun setUserSex(userBean: UserBean?, sex:Int)
        fun dialogShow()
        fun dialogDismiss()
    }
}
