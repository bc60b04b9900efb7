/*
 * Posts a request for one page of rooms, sending type, keyword and user filters only when
 * non-empty and always the page number. The response is serialized back to JSON and parsed into
 * RoomListBean items for the view; any failure goes to the view's onError instead.
 */
package com.renvalor.qipao.ui.fragment0.roomlist

import com.alibaba.fastjson.JSON
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils

class RoomListPresent : RoomListContract.Present() {
    override fun roomList(type_id: String, keyword: String, user_id: String, p: Int) {
        val map = mutableMapOf<String, Any?>()
        if (type_id.isNotEmpty()) {
            map["type_id"] = type_id
        }
        if (keyword.isNotEmpty()) {
            map["keyword"] = keyword
        }
        if (user_id.isNotEmpty()) {
            map["user_id"] = user_id
        }
        map["p"] = p
        Net.post(mContext, UrlUtils().getRoomList(), map, object : Net.Callback(mContext, false) {
            override fun onSuccess(t: Any?) {
                mView?.roomList(JSON.parseArray(JSON.toJSONString(t), RoomListBean::class.java))
            }

            override fun onError(apiException: Throwable?) {
                mView?.onError()
            }
        })
    }
}
