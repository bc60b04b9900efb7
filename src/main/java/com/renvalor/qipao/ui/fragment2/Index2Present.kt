/*
 * Presenter for the profile tab. Each method posts to its endpoint with an empty body and passes
 * the result to the view, and failures go to onError. userInfo sends nothing at all when there is
 * no token. serviceUser passes the reply's string form as the account number.
 */
package com.renvalor.qipao.ui.fragment2

import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.renvalor.qipao.MyApplication
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils
import com.renvalor.qipao.ui.main.UserBean

class Index2Present : Index2Contract.Present() {
    override fun userInfo() {
        if (MyApplication.getInstance().hasToken()) {
            Net.post(mContext, UrlUtils().getUserInfo(), emptyMap(), object : Net.Callback(mContext, false) {
                override fun onSuccess(data: Any?) {
                    // The reply arrives as an untyped object, so it is written back to JSON with
                    // fastjson and then parsed into UserBean by Gson.
                    val userBean = Gson().fromJson(JSON.toJSONString(data), UserBean::class.java)
                    mView?.userInfo(userBean)
                }

                override fun onError(apiException: Throwable?) {
                    mView?.onError()
                }
            })
        }
    }

    override fun serviceUser() {
        Net.post(mContext, UrlUtils().getServiceUser(), emptyMap(), object : Net.Callback(mContext, true) {
            override fun onSuccess(data: Any?) {
                // A null reply becomes the text "null" here.
                mView?.serviceUser(data.toString())
            }

            override fun onError(apiException: Throwable?) {
                mView?.onError()
            }
        })
    }

}
