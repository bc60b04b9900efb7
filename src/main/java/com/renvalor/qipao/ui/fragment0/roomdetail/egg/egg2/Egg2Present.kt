/*
 * WinJackpot posts the page number as parameter p, round-trips the untyped result through a JSON
 * string to parse an Egg2Bean list, and passes it, or an onError call, to the view.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.egg.egg2

import com.alibaba.fastjson.JSON
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils

class Egg2Present : Egg2Contract.Present() {
    override fun WinJackpot(p: Int) {
        Net.post(mContext, UrlUtils().getWinJackpot(), mapOf("p" to p), object : Net.Callback(mContext, false) {
            override fun onSuccess(result: Any?) {
                mView?.WinJackpot(JSON.parseArray(JSON.toJSONString(result), Egg2Bean::class.java))
            }

            override fun onError(apiException: Throwable?) {
                mView?.onError()
            }
        })
    }
}
