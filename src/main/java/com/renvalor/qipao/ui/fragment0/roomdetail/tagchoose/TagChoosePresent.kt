/*
 * Sends the two network requests behind the label chooser and hands the results to the attached
 * view. Both calls post through Net with callbacks. Each callback reaches the view through mView?,
 * so nothing is delivered once no view is set. Errors from either request go to the view's
 * onError.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.tagchoose

import com.alibaba.fastjson.JSON
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils
import com.renvalor.qipao.ui.fragment0.roomcreate.RoomLabelBean
import com.renvalor.qipao.util.utilcode.ToastUtils

class TagChoosePresent : TagChooseContract.Present() {
    override fun roomLabel() {
        // An empty map posts the request with no parameters.
        Net.post(mContext, UrlUtils().getRoomLabel(), mapOf<String, String>(), object : Net.Callback(
            mContext,
            true
        ) {
            override fun onSuccess(t: Any?) {
                // The untyped result is serialized back to JSON and parsed as a list of
                // RoomLabelBean.
                mView?.roomLabel(
                    JSON.parseArray(
                        JSON.toJSONString(t),
                        RoomLabelBean::class.java
                    )
                )
            }

            override fun onError(apiException: Throwable?) {
                mView?.onError()
            }
        })
    }

    override fun setRoomLabel(id: String, label_id: String) {
        // The id key names the room and label_id names the chosen label.
        Net.post(mContext, UrlUtils().getSetRoomLabel(), mutableMapOf(Pair("id", id), Pair("label_id", label_id)), object : Net.Callback(
            mContext,
            false
        ) {
            override fun onSuccess(t: Any?) {
                mView?.setRoomLabel()
            }

            override fun onError(apiException: Throwable?) {
                mView?.onError()
            }

            override fun onMessage(status: Int, msg: String) {
                // Server messages keep the base handling and are also shown as a short toast.
                super.onMessage(status, msg)
                ToastUtils.showShort(msg)
            }
        })
    }
}
