/*
 * Posts the page number to the win-ranking address and hands the result to the attached view.
 * Failures reach the view's onError, while successful data is converted into a typed list first.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.egg.egg3

import com.alibaba.fastjson.JSON
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils

class Egg3Present : Egg3Contract.Present() {
    override fun winRanking(p: Int) {
        var param = mapOf<String, Any>(
                "p" to p
        )

        Net.post(mContext, UrlUtils().getWinRanking(), param, object : Net.Callback(mContext, false) {
            override fun onSuccess(data: Any?) {
                // Serialising the response and parsing it again turns data of a shape not known
                // here into a list of Egg3Bean.
                mView?.winRanking(JSON.parseArray(JSON.toJSONString(data), Egg3Bean::class.java))
            }

            override fun onError(apiException: Throwable?) {
                mView?.onError()
            }
        })
    }
}
