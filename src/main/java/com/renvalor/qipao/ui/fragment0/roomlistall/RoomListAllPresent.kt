/*
 * Presenter for the all-rooms screen: loads one page of rooms with optional filters and fetches a
 * single random room for a user. Both calls post through Net and convert the untyped result with a
 * fastjson round trip into RoomListBean, a list for pages and one object for the random room. List
 * failures go to the view's onError, while random-room failures are ignored.
 */
package com.renvalor.qipao.ui.fragment0.roomlistall

import com.alibaba.fastjson.JSON
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils
import com.renvalor.qipao.ui.fragment0.roomlist.RoomListBean

class RoomListAllPresent : RoomListAllContract.Present() {
    /**
     * Unlike randRoom, filters are left out of the request when empty, and the page number is
     * always sent.
     */
    override fun roomList(type_id: String, keyword: String, user_id: String, p: Int) {
        val map = mutableMapOf<String, Any>()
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

    override fun randRoom(user_id: String) {
        // The user id is sent even when it is empty, since no emptiness check is made here.
        Net.post(mContext, UrlUtils().getRandRoom(), mapOf("user_id" to user_id), object : Net.Callback(mContext, false) {
            override fun onSuccess(t: Any?) {
                mView?.randRoom(JSON.parseObject(JSON.toJSONString(t), RoomListBean::class.java))
            }

            override fun onError(apiException: Throwable?) {
                // A failed random-room fetch inserts nothing; the next tick asks again. The view's
                // onError is for list loads, whose page it steps back.
            }
        })
    }
}
