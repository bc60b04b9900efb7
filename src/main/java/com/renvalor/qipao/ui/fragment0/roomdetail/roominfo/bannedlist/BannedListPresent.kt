/*
 * Sends the banned-list screen's requests through Net.post. Each request carries the room id in
 * the form map, and deletes also carry the user_id. List replies are re-serialized to JSON and
 * parsed into BannedBean lists, and both list endpoints report through the view's roomBannedList.
 * Delete replies hand the tapped position and nickname back to the view.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.roominfo.bannedlist

import com.alibaba.fastjson.JSON
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils

class BannedListPresent : BannedListContract.Present() {
    override fun roomBannedList(id: String) {
        val map = mapOf(
                "id" to id
        )
        Net.post(mContext, UrlUtils().roomBannedList, map, object : Net.Callback(mContext, false) {
            override fun onSuccess(t: Any?) {
                // Turning t back into a JSON string lets fastjson map whatever structure Net
                // delivered onto BannedBean fields. For example, a reply array of two objects
                // yields two beans.
                mView?.roomBannedList(JSON.parseArray(JSON.toJSONString(t), BannedBean::class.java))
            }

            // A failure reaches the view's onError, which stops the refresh.
            override fun onError(apiException: Throwable?) {
                mView?.onError()
            }
        })
    }

    override fun roomForbidList(id: String) {
        val map = mapOf(
                "id" to id
        )
        Net.post(mContext, UrlUtils().roomForbidList, map, object : Net.Callback(mContext, false) {
            override fun onSuccess(t: Any?) {
                // The forbid list reuses the banned-list view callback, so the activity handles
                // both lists the same way.
                mView?.roomBannedList(JSON.parseArray(JSON.toJSONString(t), BannedBean::class.java))
            }

            override fun onError(apiException: Throwable?) {
                mView?.onError()
            }
        })
    }

    override fun deleteRoomBanned(id: String, user_id: String, nickname: String, position: Int) {
        // Position and nickname are never sent to the server. They only return to the view on
        // success.
        val map = mapOf(
                "id" to id,
                "user_id" to user_id
        )
        Net.post(mContext, UrlUtils().deleteRoomBanned, map, object : Net.Callback(mContext, true) {
            override fun onSuccess(t: Any?) {
                mView?.deleteRoomBanned(position, nickname)
            }

            // A failed delete tells the view nothing, so the row stays in the list.
            override fun onError(apiException: Throwable?) {
            }
        })
    }

    override fun deleteRoomForbid(id: String, user_id: String, nickname: String, position: Int) {
        val map = mapOf(
                "id" to id,
                "user_id" to user_id
        )
        Net.post(mContext, UrlUtils().deleteRoomForbid, map, object : Net.Callback(mContext, true) {
            override fun onSuccess(t: Any?) {
                mView?.deleteRoomForbid(position, nickname)
            }

            // As with the banned delete, a failure leaves the row in place.
            override fun onError(apiException: Throwable?) {
            }
        })
    }
}
