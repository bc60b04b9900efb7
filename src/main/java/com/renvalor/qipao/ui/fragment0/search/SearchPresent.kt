/*
 * Both requests post to the server through Net and report back to the attached view, whose
 * null-safe calls ignore responses after it detaches. The history response arrives untyped, so it
 * is re-serialised to JSON and parsed into SearchHistoryBean objects. A delete sends only the id
 * and type, and on success hands the caller's position back unchanged so the view can drop that
 * row. Failures in either call go to the view's onError.
 */
package com.renvalor.qipao.ui.fragment0.search

import com.alibaba.fastjson.JSON
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils

class SearchPresent:SearchContract.Present() {
    override fun roomSearchList() {
        Net.post(mContext,UrlUtils().getRoomSearchList(),emptyMap<String,Any>(),object:Net.Callback(mContext,false){
            override fun onSuccess(t: Any?) {
                mView?.roomSearchList(JSON.parseArray(JSON.toJSONString(t),SearchHistoryBean::class.java))
            }
            override fun onError(apiException: Throwable?) {
                mView?.onError()
            }
        })
    }

    override fun deleteSearch(id: String, type: Int, position: Int) {
        Net.post(mContext,UrlUtils().getDeleteSearch(),mapOf("id" to id,"type" to type),object :Net.Callback(mContext,true){
            override fun onSuccess(t: Any?) {
                mView?.deleteSearch(position)
            }

            override fun onError(apiException: Throwable?) {
                mView?.onError()
            }
        })
    }
}
