/*
 * Fetches the price and sends smash requests to the server, reporting results to the attached
 * view. goldenPrice passes the response's string form straight to the view. smashGolden first
 * hands the view the response, parsed as EggGiftBean items, together with the number it was called
 * with. It then sends the same gift list, with the publish flag, as a refresh1 message over the
 * shared WebSocket. On any failure the view's onError is called.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.egg

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.renvalor.qipao.MyApplication
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils
import com.renvalor.xqipao.utils.WebSocketUtils

class EggPresent : EggContract.Present() {
    override fun goldenPrice() {
        Net.post(mContext, UrlUtils().getGoldenPrice(), mapOf(), object :
            Net.Callback(mContext, false) {
            override fun onError(apiException: Throwable?) {
                mView?.onError()
            }

            override fun onSuccess(t: Any?) {
                mView?.goldenPrice(t.toString())
            }
        })
    }

    override fun smashGolden(number: String, publish: Int) {
        Net.post(mContext, UrlUtils().getSmashGolden(), mapOf("number" to number,"publish" to publish), object : Net.Callback(mContext, true) {
            override fun onSuccess(t: Any?) {
                mView?.smashGolden(JSON.parseArray(JSON.toJSONString(t),EggGiftBean::class.java),number)

                // The response is serialized and parsed twice: once into typed beans for the view,
                // and once as a plain JSON array for the socket message.
                val message = JSONObject()
                message["type"] = "refresh1"
                message["token"] = MyApplication.getInstance()!!.token
                message["gift"] = JSON.parseArray(JSON.toJSONString(t))
               message["publish"] = publish
                WebSocketUtils.getInstance().sendMessage(message.toString())
            }

            override fun onMessage(status: Int, msg: String) {
                super.onMessage(status, msg)
            }

            override fun onError(apiException: Throwable?) {
                mView?.onError()
            }
        })
    }

}
