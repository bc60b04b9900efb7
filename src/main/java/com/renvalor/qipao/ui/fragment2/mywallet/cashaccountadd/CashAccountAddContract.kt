/*
 * Declares the add-account exchange. The view needs only a success callback, while the presenter
 * offers a three-field request and a seven-field one for bank cards.
 */
package com.renvalor.qipao.ui.fragment2.mywallet.cashaccountadd

import com.renvalor.qipao.base.BasePresent
import com.renvalor.qipao.base.BaseView

class CashAccountAddContract {
    interface View : BaseView {
        fun addUserBank()
    }

    abstract class Present : BasePresent<View>() {
        abstract fun addUserBank(bank_num: String, cardholder: String, bank_type: Int)
        /**
         * Adds bank name, phone, branch and ID-number fields to the short form's three.
         */
        abstract fun addUserBank2(
            bank_num: String,
            cardholder: String,
            bank_type: Int,
            bank_name: String,
            mobile: String,
            bank_zhi: String,
            card_number: String
        )

    }
}
