/*
 * Presenter for the earnings screen that calls the user-info and earnings-conversion endpoints
 * through Net.post and hands each outcome to the attached view. After a conversion succeeds, the
 * view asks for userInfo again, so the balance refresh goes through the same fetch path.
 */
package com.renvalor.qipao.ui.fragment2.myshouyi

import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.renvalor.qipao.MyApplication
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils
import com.renvalor.qipao.ui.main.UserBean

class MyShouYiPresent :MyShouYiContract.Present(){
    override fun userInfo() {
        // Without a token no request is sent, and the view gets no callback at all, not even
        // onError.
        if (MyApplication.getInstance().hasToken()) {
            Net.post(
                mContext, UrlUtils().getUserInfo(), emptyMap(),
                object : Net.Callback(mContext, false) {
                    override fun onSuccess(t: Any?) {
                        // The untyped reply is turned back into JSON with fastjson and parsed by
                        // Gson into UserBean. The result may be null, and the view ignores a null
                        // user.
                        val userBean: UserBean? = Gson().fromJson(JSON.toJSONString(t), UserBean::class.java)
                        mView?.userInfo(userBean)
                    }

                    override fun onError(apiException: Throwable?) {
                        mView?.onError()
                    }
                }
            )
        }
    }

    override fun convertEarnings(number: String, password: String) {
        // Both values are sent as strings under the keys number and password. Unlike userInfo,
        // this call does not check for a token first.
        val map: Map<String,Any> = mapOf("number" to number, "password" to password)
        Net.post(
            mContext, UrlUtils().getConvertEarnings(), map,
            object : Net.Callback(mContext, false) {
                override fun onSuccess(t: Any?) {
                    // The success body is discarded, so the view only learns that the conversion
                    // went through.
                    mView?.convertEarnings()
                }
                override fun onError(apiException: Throwable?) {
                    mView?.onError()
                }
            }
        )
    }
}
