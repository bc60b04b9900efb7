/*
 * Sends one user search request per page and hands the parsed result back to the view.
 */
package com.renvalor.qipao.ui.fragment0.searchresult.searchuserresult

import com.alibaba.fastjson.JSON
import com.renvalor.qipao.MyApplication
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils

class SearchUserResultPresent : SearchUserResultContract.Present() {

    override fun searchUser(keyword: String, p: Int) {
        // The request carries the keyword, the page number and the signed-in user's id from the
        // application instance.
        Net.post(mContext, UrlUtils().searchUser, mutableMapOf(
                "keyword" to keyword,
                "user_id" to MyApplication.getInstance().user.user_id,
                "p" to p

        ), object : Net.Callback(mContext, false) {
            override fun onSuccess(result: Any?) {
                // The response is serialized back to JSON text and then parsed as a list of result
                // beans.
                mView?.searchUser(JSON.parseArray(JSON.toJSONString(result), SearchUserResultBean::class.java))
            }

            override fun onError(e: Throwable?) {
                mView?.onError()
            }
        })
    }
}
