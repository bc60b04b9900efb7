/*
 * Requests one page of hot rooms from the hotRoom endpoint and turns the untyped response into
 * RoomListBean objects for the view. Network errors are passed to the view's onError.
 */
package com.renvalor.qipao.ui.fragment0.roomlisthot

import com.alibaba.fastjson.JSON
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils
import com.renvalor.qipao.ui.fragment0.roomlist.RoomListBean

class RoomListHotPresent : RoomListHotContract.Present() {
    override fun roomList(user_id: String, p: Int) {
        val params = mutableMapOf<String, Any>()
        // An empty user id is left out of the request instead of being sent as an empty value.
        if (user_id.isNotEmpty()) {
            params.put("user_id", user_id)
        }
        params.put("p", p)
        Net.post(mContext, UrlUtils().hotRoom, params, object : Net.Callback(mContext, false) {
            override fun onSuccess(t: Any?) {
                // The payload is written back to JSON text and parsed as a list, which turns the
                // generic result into typed beans.
                mView?.roomList(JSON.parseArray(JSON.toJSONString(t), RoomListBean::class.java))
            }

            override fun onError(apiException: Throwable?) {
                mView?.onError()
            }
        })
    }
}
