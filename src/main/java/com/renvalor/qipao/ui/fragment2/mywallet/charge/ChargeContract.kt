/*
 * Pairs each presenter request with a View method of the same name that receives its result.
 * goldRatio returns a ratio string, userRecharge returns an id used for aliPayment or wxPayment,
 * and those return an Alipay string or WxPayInfo.
 */
package com.renvalor.qipao.ui.fragment2.mywallet.charge

import com.renvalor.qipao.base.BasePresent
import com.renvalor.qipao.base.BaseView
import com.renvalor.qipao.util.pay.WxPayInfo

class ChargeContract {

    interface View : BaseView {
        fun aliPayment(s: String)
        fun goldRatio(s: String)
        fun userRecharge(id: String)
        fun wxPayment(wxPayInfo: WxPayInfo?)
    }

    abstract class Present : BasePresent<View>() {
        abstract fun aliPayment(id: String, user_id: String, type: Int)
        abstract fun goldRatio()
        abstract fun userRecharge(number: String, type: Int)
        abstract fun wxPayment(id: String, user_id: String, type: Int)

    }

}
