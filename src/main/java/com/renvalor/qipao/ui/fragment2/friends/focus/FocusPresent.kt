/*
 * Posts the page number as parameter p to the follow-list URL and sends the response to the view.
 * The data is serialized back to JSON and parsed as a FocusBean list, and a failure calls the
 * view's onError.
 */
package com.renvalor.qipao.ui.fragment2.friends.focus

import com.alibaba.fastjson.JSON
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils

class FocusPresent : FocusContract.Present() {
    override fun followList(p: Int) {
        Net.post(mContext, UrlUtils().getFollowList(), mapOf("p" to p), object : Net.Callback(mContext,false) {
            override fun onSuccess(data: Any?) {
                mView?.followList(JSON.parseArray(JSON.toJSONString(data),FocusBean::class.java))
            }

            override fun onError(error: Throwable?) {
                mView?.onError()
            }


        })
    }

}
