/*
 * Posts the type to the rich-list URL. A success is serialized to JSON and parsed as RankBean for
 * the view's richList, and a failure calls the view's onError.
 */
package com.renvalor.qipao.ui.fragment0.rank.left

import com.alibaba.fastjson.JSON
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils

class RankPresent: RankContract.Present() {
    override fun richList(type: Int) {
        Net.post(mContext, UrlUtils().getRichList(), mapOf<String, Any?>("type" to type), object : Net.Callback(mContext, false){
            override fun onSuccess(t: Any?) {
                mView?.richList(JSON.parseObject(JSON.toJSONString(t),RankBean::class.java))
            }

            override fun onError(apiException: Throwable?) {
                mView?.onError()
            }
        })
    }
}
