/*
 * Posts the earnings request for the given id and hands the parsed result to the attached view, or
 * calls the view's onError on failure.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.micsetting.pitearnings

import com.alibaba.fastjson.JSON
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils

class PitEarningPresent:PitEarningContract.Present() {
    override fun pitEarnings(id: String) {
        Net.post(mContext, UrlUtils().getPitEarnings(), mapOf("id" to id), object :Net.Callback(mContext,true){
            override fun onSuccess(t: Any?) {
                // The untyped response is written back to JSON text and then parsed as a list of
                // PitsEarningBean, which the view accepts even when it is null.
                mView?.pitEarnings(JSON.parseArray(JSON.toJSONString(t),PitsEarningBean::class.java))
            }

            override fun onError(apiException: Throwable?) {
                mView?.onError()
            }

        })
    }
}
