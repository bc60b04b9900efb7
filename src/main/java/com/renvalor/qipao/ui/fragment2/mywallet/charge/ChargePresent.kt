/*
 * Sends the wallet's recharge, payment and gold-ratio requests and hands each server result to the
 * attached view. Every method posts a map of form fields to an address taken from a fresh
 * UrlUtils. Its callback sends failures to onError and successes to the view method of the same
 * name. Because mView is read with a safe call, a reply that arrives after the view is gone is
 * dropped.
 */
package com.renvalor.qipao.ui.fragment2.mywallet.charge

import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils
import com.renvalor.qipao.util.pay.WxPayInfo

class ChargePresent : ChargeContract.Present() {
    override fun userRecharge(number: String, type: Int) {
        Net.post(mContext,UrlUtils().userRecharge,
                mapOf("number" to number,
                        "type" to type
                ),object : Net.Callback(mContext,true){
            override fun onError(apiException: Throwable?) {
                mView?.onError()
            }

            override fun onMessage(status: Int, msg: String) {
                // This only defers to the base handling, so status messages behave as in any other
                // Net.Callback.
                super.onMessage(status, msg)
            }

            override fun onSuccess(t: Any?) {
                // The result is passed on as its toString text, which leaves any parsing to the
                // view.
                mView?.userRecharge(t.toString())
            }
        })
    }

    override fun aliPayment(id: String, user_id: String, type: Int) {
        Net.post(mContext,UrlUtils().aliPayment,
                mapOf("id" to id,
                        "user_id" to user_id,
                        "type" to type
                ),object : Net.Callback(mContext,true){
            override fun onError(apiException: Throwable?) {
                mView?.onError()
            }

            override fun onSuccess(t: Any?) {
                mView?.aliPayment(t.toString())
            }
        })
    }

    override fun wxPayment(id: String, user_id: String, type: Int) {
        Net.post(mContext,UrlUtils().wxPayment,
                mapOf("id" to id,
                        "user_id" to user_id,
                        "type" to type
                ),object : Net.Callback(mContext,true){
            override fun onError(apiException: Throwable?) {
                mView?.onError()
            }

            override fun onSuccess(t: Any?) {
                // The payload arrives untyped, so it is written out as JSON with fastjson and read
                // back with Gson to build the WxPayInfo handed to the view.
                val wxPayInfo = Gson().fromJson(JSON.toJSONString(t),WxPayInfo::class.java)
                mView?.wxPayment(wxPayInfo)
            }
        })
    }

    override fun goldRatio() {
        Net.post(mContext,UrlUtils().goldRatio, emptyMap(),object : Net.Callback(mContext,true){
            override fun onError(apiException: Throwable?) {
                mView?.onError()
            }

            override fun onSuccess(t: Any?) {
                mView?.goldRatio(t.toString())
            }
        })
    }
}
