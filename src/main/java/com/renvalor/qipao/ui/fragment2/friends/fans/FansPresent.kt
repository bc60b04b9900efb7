/*
 * Posts the page number to the fans list endpoint and passes the parsed rows, or the failure, back
 * to the attached view.
 */
package com.renvalor.qipao.ui.fragment2.friends.fans

import com.alibaba.fastjson.JSON
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils

class FansPresent : FansContract.Present() {
    override fun fansList(p: Int) {
        Net.post(mContext, UrlUtils().getFansList(), mapOf(Pair("p", p)), object : Net.Callback(mContext, false) {
            override fun onSuccess(t: Any?) {
                // The untyped result is written back to JSON and parsed as FansBean, so the view
                // gets a typed list.
                mView?.fansList(JSON.parseArray(JSON.toJSONString(t), FansBean::class.java))
            }

            override fun onError(apiException: Throwable?) {
                mView?.onError()
            }

        })
    }
}
