/*
 * Fetches one page of the user's managed rooms by posting the page number. It converts the
 * response data into RoomMyManageBean objects and hands them to the attached view. A failed
 * request calls the view's onError instead.
 */
package com.renvalor.qipao.ui.fragment0.roommy.roommymanage

import com.alibaba.fastjson.JSON
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils

class RoomMyManagePresent : RoomMyManageContract.Present() {

    override fun myUserRoom(p: Int) {
        Net.post(mContext , UrlUtils().getMyUserRoom() , mapOf("p" to p) , object : Net.Callback(mContext , false){
            override fun onSuccess(t: Any?) {
                // The untyped result is serialised back to JSON text and parsed as a bean list; a
                // null or non-array response does not fit this shape.
                mView?.myUserRoom(JSON.parseArray(JSON.toJSONString(t) , RoomMyManageBean::class.java))
            }

            override fun onError(apiException: Throwable?) {
                mView?.onError()
            }

        })
    }

}
