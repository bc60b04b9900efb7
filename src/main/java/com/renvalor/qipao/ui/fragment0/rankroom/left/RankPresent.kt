/*
 * Fetches the wealth ranking for a room and type and hands the parsed result to the attached view.
 */
package com.renvalor.qipao.ui.fragment0.rankroom.left

import com.alibaba.fastjson.JSON
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils

class RankPresent : RankContract.Present() {

    override fun richList(id: String, type: Int) {
        val url = UrlUtils().roomRichList
        val map = mapOf("id" to id, "type" to type)
        // A success goes to richList and a failure to onError; this callback never calls onEmpty.
        Net.post(mContext, url, map, object : Net.Callback(mContext, false) {
            override fun onSuccess(t: Any?) {
                // The payload is serialised back to JSON text and parsed as RankBean, which turns
                // the generic object the callback received into the typed bean.
                mView?.richList(JSON.parseObject(JSON.toJSONString(t), RankBean::class.java))
            }

            override fun onError(apiException: Throwable?) {
                mView?.onError()
            }
        })
    }

}
