/*
 * Posts the page number as "p" to the comeUser URL. The untyped result is turned back into JSON
 * and parsed into a VisitBean list for the view.
 */
package com.renvalor.qipao.ui.fragment2.visit

import com.alibaba.fastjson.JSON
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils

class VisitPresent : VisitContract.Present() {
    override fun comeUser(p: Int) {
        Net.post(mContext, UrlUtils().comeUser,mapOf(
            "p" to p
        ),object :Net.Callback(mContext, false){
            override fun onSuccess(t: Any?) {
                mView?.comeUser(
                    JSON.parseArray(JSON.toJSONString(t), VisitBean::class.java))
            }

            // A failure only notifies the view, which finishes its indicators and rolls back the
            // page counter.
            override fun onError(apiException: Throwable?) {
                mView?.onError()
            }
        })
    }
}
