/*
 * Sends the blacklist page request and the add-or-remove request to the server and forwards the
 * results to the view.
 */
package com.renvalor.qipao.ui.fragment2.setting.blacklist

import com.alibaba.fastjson.JSON
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils

class BlackListPresent : BlackListContract.Present() {
    override fun userBlackList(p: Int) {
        val hashMap = HashMap<String, Any>()
        hashMap["p"] = p
        Net.post(mContext, UrlUtils().userBlackList, hashMap, object : Net.Callback(mContext, false) {
            override fun onSuccess(t: Any?) {
                // The untyped payload is re-serialized and parsed as a BlackListBean list, which
                // the view treats as no more rows when it is null or empty.
                mView?.userBlackList(JSON.parseArray(JSON.toJSONString(t),BlackListBean::class.java))
            }
            override fun onError(apiException: Throwable?) {
                mView?.onError()
            }
        })

    }

    override fun addBlackUser(black_id: String,type: Int,position: Int) {
        val hashMap = HashMap<String, Any>()
        hashMap["black_id"] = black_id
        hashMap["type"] = type
        // A failure here does nothing, so the view keeps the row; only success removes it by
        // position.
        Net.post(mContext, UrlUtils().addBlackUser, hashMap, object : Net.Callback(mContext, true) {
            override fun onSuccess(t: Any?) {
                mView?.addBlackUser(position)
            }
            override fun onError(apiException: Throwable?) {
            }
        })
    }
}
