/*
 * Fetches help content: goldenHelp posts with no parameters and passes the parsed Egg1Bean, or an
 * onError call, to the attached view.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.egg.egg1

import com.alibaba.fastjson.JSON
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils

class Egg1Present : Egg1Contract.Present() {
    override fun goldenHelp() {
        Net.post(mContext, UrlUtils().getGoldenHelp(), mapOf(), object : Net.Callback(mContext, false) {
            override fun onSuccess(result: Any?) {
                // Round-trips the untyped result through a JSON string to bind it to Egg1Bean.
                mView?.goldenHelp(JSON.parseObject(JSON.toJSONString(result), Egg1Bean::class.java))
            }

            override fun onError(apiException: Throwable?) {
                mView?.onError()
            }
        })
    }
}
