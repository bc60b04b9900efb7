package com.renvalor.qipao.ui.fragment2.mywallet.cashaccount

import java.io.Serializable

/** A withdrawal account; bank_type 1 Alipay, 2 WeChat, 3 bank card. */
class CashAccountBean : Serializable {
    var id: String? = null
    var bank_type: Int = 0
    var cardholder: String? = null
    var bank_num: String? = null
}
