/*
 * Implements the home-tab presenter by posting an empty parameter map to three endpoints and
 * passing each parsed result to the view. mContext must be set before any call, or the !! throws.
 * The view is optional, so results are dropped once mView is null. Only the room type request
 * reports failure to the view.
 */
package com.renvalor.qipao.ui.fragment0

import com.alibaba.fastjson.JSON
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils
import com.renvalor.qipao.ui.fragment0.roomdetail.RoomDetailBean

class Index0Present:Index0Contract.Present() {
    override fun roomTypeList() {
        Net.post(mContext!!, UrlUtils().roomTypeList, mapOf(),object :Net.Callback(mContext!!,true){
            override fun onSuccess(t: Any?) {
                // The payload arrives untyped, so it is written back to JSON text and parsed as a
                // list of RoomTypeBean.
                mView?.roomTypeList(JSON.parseArray(JSON.toJSONString(t),RoomTypeBean::class.java))
            }

            override fun onError(apiException: Throwable?) {
               mView?.onError()
            }

        })
    }

    override fun indexCarousel() {
        Net.post(mContext!!,UrlUtils().indexCarousel, mapOf(),object :Net.Callback(mContext!!,false){
            override fun onSuccess(t: Any?) {
                mView?.indexCarousel(JSON.parseArray(JSON.toJSONString(t),BannerBean::class.java))
            }

            // Banner failures are ignored, and the view keeps whatever it showed before.
            override fun onError(apiException: Throwable?) {
            }

        })
    }

    override fun trumpet() {
        Net.post(mContext!!,UrlUtils().trumpet, mapOf(),object :Net.Callback(mContext!!,false){
            override fun onSuccess(t: Any?) {
                // Unlike the other two requests, this result is parsed as a single RoomDetailBean
                // object rather than a list.
                mView?.trumpet(JSON.parseObject(JSON.toJSONString(t),RoomDetailBean::class.java))

            }

            override fun onError(apiException: Throwable?) {
            }

        })
    }

}
