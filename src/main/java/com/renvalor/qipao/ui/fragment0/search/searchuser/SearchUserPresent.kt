/*
 * Sends the history-list and delete requests for the user-search screen and passes server results
 * to the attached view. Every failure goes to the view's onError.
 */
package com.renvalor.qipao.ui.fragment0.search.searchuser

import com.alibaba.fastjson.JSON
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils
import com.renvalor.qipao.ui.fragment0.search.SearchHistoryBean

class SearchUserPresent : SearchUserContract.Present() {
    override fun roomSearchList(type: Int) {
        Net.post(mContext, UrlUtils().getRoomSearchList(), mapOf("type" to type),
                object : Net.Callback(mContext, false) {
                    override fun onSuccess(data: Any?) {
                        // The untyped payload is written to a JSON string and parsed back as a
                        // list of SearchHistoryBean.
                        mView?.roomSearchList(JSON.parseArray(JSON.toJSONString(data), SearchHistoryBean::class.java))
                    }

                    override fun onError(t: Throwable?) {
                        mView?.onError()
                    }
                })
    }

    /**
     * The server receives delete_type as the screen's type and type as 1 or 2. The position is
     * kept in this closure and returned unchanged on success.
     */
    override fun deleteSearch(id: String, type: Int, position: Int, delete_type: Int) {
        Net.post(mContext, UrlUtils().getDeleteSearch(), mapOf("id" to id, "type" to type, "delete_type" to delete_type),
                object : Net.Callback(mContext, true) {
                    override fun onSuccess(data: Any?) {
                        mView?.deleteSearch(position)
                    }

                    override fun onError(t: Throwable?) {
                        mView?.onError()
                    }
                })
    }

}
