/*
 * Posts each request to its endpoint with Net.post and hands the parsed result to mView. Calls are
 * made with mView?, so a result that arrives while no view is attached does nothing. Every failure
 * calls mView.onError, which the activity leaves empty.
 */
package com.renvalor.qipao.ui.fragment2.vipcenter.juewei.buyduke

import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils
import com.renvalor.qipao.util.pay.WxPayInfo
import com.renvalor.qipao.util.utilcode.ToastUtils

class BuyDukePresent : BuyDukeContract.Present() {
    override fun nobilityList() {
        Net.post(mContext, UrlUtils().getNobilityList(), emptyMap(), object : Net.Callback(mContext, true) {
            override fun onSuccess(t: Any?) {
                // t arrives untyped, so it is written back to a JSON string and parsed as a list
                // of BuyDukeBean.
                mView?.nobilityList(JSON.parseArray(JSON.toJSONString(t), BuyDukeBean::class.java))
            }

            override fun onError(apiException: Throwable?) {
                mView?.onError()
            }

        })
    }

    override fun buyNobility(nobility_id: String, money: String, type: Int) {
        Net.post(mContext, UrlUtils().getBuyNobility(), mapOf(
                "nobility_id" to nobility_id,
                "money" to money,
                "type" to type
        ), object : Net.Callback(mContext, true) {

            override fun onSuccess(t: Any?) {
                // The result's string form becomes the id for balancePayment; a null result
                // becomes the text "null".
                mView?.buyNobility(t.toString())
            }

            override fun onError(apiException: Throwable?) {
                mView?.onError()
            }

            // Only delegates to the base handling; unlike balancePayment, it shows no toast.
            override fun onMessage(status: Int, msg: String) {
                super.onMessage(status, msg)
            }

        })
    }

    override fun aliPayment(id: String, user_id: String, type: Int) {
        Net.post(mContext, UrlUtils().getAliPayment(), mapOf(
                "id" to id,
                "user_id" to user_id,
                "type" to type
        ), object : Net.Callback(mContext, true) {

            override fun onSuccess(t: Any?) {
                // The server string is passed as is to PaymentUtil.payAlipay.
                mView?.aliPayment(t.toString())
            }

            override fun onError(apiException: Throwable?) {
                mView?.onError()
            }

        })
    }

    override fun wxPayment(id: String, user_id: String, type: Int) {
        Net.post(mContext, UrlUtils().getWxPayment(), mapOf(
                "id" to id,
                "user_id" to user_id,
                "type" to type
        ), object : Net.Callback(mContext, true) {

            override fun onSuccess(t: Any?) {
                // The data is serialized with fastjson and then read back with Gson into
                // WxPayInfo, whose appid is used to create the WeChat API.
                val wxPayInfo = Gson().fromJson(JSON.toJSONString(t), WxPayInfo::class.java)
                mView?.wxPayment(wxPayInfo)
            }

            override fun onError(apiException: Throwable?) {
                mView?.onError()
            }

        })
    }

    override fun balancePayment(id: String) {
        Net.post(mContext, UrlUtils().getBalancePayment(), mapOf(
                "id" to id
        ), object : Net.Callback(mContext, true) {

            override fun onSuccess(t: Any?) {
                // The response body is ignored; success alone lets the activity finish.
                mView?.balancePayment()
            }

            override fun onError(apiException: Throwable?) {
                mView?.onError()
            }

            override fun onMessage(status: Int, msg: String) {
                super.onMessage(status, msg)
                // After the base handling, the server's message is also shown as a short toast.
                ToastUtils.showShort(msg)
            }

        })
    }
}
