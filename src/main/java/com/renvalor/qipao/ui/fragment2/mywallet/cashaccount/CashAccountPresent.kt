/*
 * Posts the list and delete requests and relays the results to the attached view. The list payload
 * is turned into CashAccountBean objects, and a delete reports back only the row position it was
 * given.
 */
package com.renvalor.qipao.ui.fragment2.mywallet.cashaccount

import com.alibaba.fastjson.JSON
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils

class CashAccountPresent : CashAccountContract.Present() {
    override fun userBankList(p: Int) {
            Net.post(mContext, UrlUtils().userBankList, mapOf("p" to p), object : Net.Callback(mContext, false) {
                override fun onSuccess(t: Any?) {
                    // The untyped result is serialised to JSON text and parsed again, so whatever
                    // structure Net returns becomes a typed list.
                    mView?.userBankList( JSON.parseArray(JSON.toJSONString(t),CashAccountBean::class.java))
                }
                override fun onError(apiException: Throwable?) {
                    // Only list failures reach the view; the delete request's error handler makes
                    // no view call.
                    mView?.onError()
                }
            })
    }

    override fun deleteBank(id:String,position: Int) {
        Net.post(mContext, UrlUtils().deleteBank, mapOf("id" to id), object : Net.Callback(mContext, true) {
            override fun onSuccess(t: Any?) {
                mView?.deleteBank(position)
            }
            override fun onError(apiException: Throwable?) {

            }
        })
    }
}
