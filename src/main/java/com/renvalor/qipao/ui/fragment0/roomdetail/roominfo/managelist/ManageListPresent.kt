/*
 * Sends the server requests that list, add and remove the managers of a room through Net.post, and
 * passes each successful result back to the view. Each method posts the room id, plus a user_id
 * for add and remove. It reports to mView only from the callback, so the view hears of results
 * later, and the ?. call skips a missing view.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.roominfo.managelist

import com.alibaba.fastjson.JSON
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils
import com.renvalor.qipao.util.utilcode.ToastUtils

/**
管理员列表
 */
class ManageListPresent:ManageListContract.Present() {
    override fun roomManagerList(id: String) {
        Net.post(mContext,UrlUtils().getRoomManagerList(),mapOf("id" to id),object :Net.Callback(mContext,false){
            override fun onSuccess(t: Any?) {
                // The untyped result is turned back into a JSON string and parsed as a list of
                // ManageListBean, which gives the view typed rows.
                mView?.roomManagerList(JSON.parseArray(JSON.toJSONString(t), ManageListBean::class.java))
            }

            override fun onError(apiException: Throwable?) {
                mView?.onError()
            }

        })
    }

    override fun setRoomManager(id: String, user_id:String) {
        Net.post(mContext,UrlUtils().getSetRoomManager(),mapOf("id" to id,"user_id" to user_id),object :Net.Callback(mContext,true){
            override fun onMessage(status: Int, msg: String) {
                super.onMessage(status, msg)
                ToastUtils.showShort(msg)
            }
            override fun onSuccess(t: Any?) {
                // Only the user_id goes back to the view, so the view has to update its own list.
                mView?.setRoomManager(user_id)
            }

            override fun onError(apiException: Throwable?) {

            }

        })
    }

    override fun deleteRoomManager(id: String, user_id: String, position: Int) {
        Net.post(mContext,UrlUtils().getDeleteRoomManager(),mapOf("id" to id,"user_id" to user_id),object :Net.Callback(mContext,true){
            override fun onSuccess(t: Any?) {
                // The position is never sent to the server; it is handed back so the view can drop
                // that row once the deletion succeeds.
                mView?.deleteRoomManager(position,user_id)
            }

            override fun onError(apiException: Throwable?) {

            }

        })
    }

}
