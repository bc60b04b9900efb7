/*
 * Posts the requested page number p to the win log endpoint. The response is re-serialized, parsed
 * as Egg0Bean items and passed to the view; on failure the view's onError is called instead.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.egg.egg0

import com.alibaba.fastjson.JSON
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils

class Egg0Present : Egg0Contract.Present() {
    override fun winLog(p: Int) {
        Net.post(mContext, UrlUtils().getWinLog(), mapOf("p" to p), object :
            Net.Callback(mContext, false) {
            override fun onError(apiException: Throwable?) {
                mView?.onError()
            }

            override fun onSuccess(t: Any?) {
                mView?.winLog(JSON.parseArray(JSON.toJSONString(t),Egg0Bean::class.java))
            }
        })
    }

}
