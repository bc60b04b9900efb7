/*
 * Posts the page number as the "p" field to the URL from UrlUtils().getUserRoomCollect() and
 * passes the result or error to the attached view.
 */
package com.renvalor.qipao.ui.fragment0.roommy.roommycollect

import com.alibaba.fastjson.JSON
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils
import com.renvalor.qipao.ui.fragment0.roomlist.RoomListBean

class RoomMyCollectPresent:RoomMyCollectContract.Present() {
    override fun userRoomCollect(p: Int) {
        Net.post(mContext, UrlUtils().getUserRoomCollect(), mapOf(Pair("p",p)), object : Net.Callback(mContext, false) {
            override fun onSuccess(t: Any?) {
                // The untyped result is turned back into JSON text and then parsed as a list of
                // RoomListBean.
                mView?.userRoomCollect(JSON.parseArray(JSON.toJSONString(t), RoomListBean::class.java))
            }

            override fun onError(apiException: Throwable?) {
                mView?.onError()
            }
        })
    }

}
