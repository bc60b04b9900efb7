/*
 * Builds the room-list request and turns the reply into RoomListBean objects for the view. Empty
 * string arguments are left out of the form map, but page p is always sent. Success goes to the
 * view's roomList and failure to its onError.
 */
package com.renvalor.qipao.ui.fragment0.searchresult

import com.alibaba.fastjson.JSON
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils
import com.renvalor.qipao.ui.fragment0.roomlist.RoomListBean

class SearchResultPresent : SearchResultContract.Present() {
    override fun roomList(type_id: String, keyword: String, user_id: String, p: Int) {
        val map = LinkedHashMap<String, Any>()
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
        Net.post(mContext, UrlUtils().getRoomList(), map,
                object : Net.Callback(mContext, false) {
                    override fun onSuccess(t: Any?) {
                        // Writing t back to JSON and parsing it as an array turns the untyped
                        // response into a typed list.
                        mView?.roomList(JSON.parseArray(JSON.toJSONString(t), RoomListBean::class.java))
                    }

                    override fun onError(apiException: Throwable?) {
                        mView?.onError()
                    }
                })
    }
}
