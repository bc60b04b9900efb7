/*
 * Sends new-account requests to the same addUserBank URL with either three or seven form fields,
 * and signals the attached view when the post succeeds. Both requests pass true to Net.Callback
 * and leave their error handlers empty, so a failed post leaves the form open with no view
 * callback.
 */
package com.renvalor.qipao.ui.fragment2.mywallet.cashaccountadd

import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils

class CashAccountAddPresent : CashAccountAddContract.Present() {
    override fun addUserBank(bank_num: String, cardholder: String, bank_type: Int) {
        Net.post(
            mContext,
            UrlUtils().addUserBank,
            mapOf("bank_num" to bank_num, "cardholder" to cardholder, "bank_type" to bank_type),
            object : Net.Callback(mContext, true) {
                override fun onSuccess(t: Any?) {
                    mView?.addUserBank()
                }

                override fun onError(apiException: Throwable?) {

                }
            })
    }

    override fun addUserBank2(
        bank_num: String, cardholder: String, bank_type: Int, bank_name: String,
        mobile: String,
        bank_zhi: String,
        card_number: String
    ) {
        Net.post(
            mContext,
            UrlUtils().addUserBank,
            mapOf(
                "bank_num" to bank_num,
                "cardholder" to cardholder,
                "bank_type" to bank_type,
                "bank_name" to bank_name,
                "mobile" to mobile,
                "bank_zhi" to bank_zhi,
                "card_number" to card_number
            ),
            object : Net.Callback(mContext, true) {
                override fun onSuccess(t: Any?) {
                    mView?.addUserBank()
                }

                override fun onError(apiException: Throwable?) {

                }
            })
    }
}
