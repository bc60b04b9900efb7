/*
 * Posts the room id to the room-info endpoint through Net and returns the outcome to the attached
 * view. A success goes to roomInfo and a failure goes to onError.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.roominfo

import com.alibaba.fastjson.JSON
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils

class RoomInfoPresent : RoomInfoContract.Present() {
    override fun roomInfo(id: String) {
        Net.post(mContext, UrlUtils().getRoomInfo(), mapOf(
                "id" to id
        ), object : Net.Callback(mContext, true) {
            override fun onSuccess(t: Any?) {
                // Serializing the untyped payload back to JSON lets fastjson map it onto
                // RoomInfoBean.
                mView?.roomInfo(JSON.parseObject(JSON.toJSONString(t), RoomInfoBean::class.java))
            }

            override fun onError(apiException: Throwable?) {
                mView?.onError()
            }

            override fun onMessage(status: Int, msg: String) {
                super.onMessage(status, msg)
            }
        })
    }
}
