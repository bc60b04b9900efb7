/*
 * Wallet presenter that does the same user fetch as the earnings presenter. If a token exists it
 * posts to the user-info endpoint with no parameters, converts the reply to UserBean through
 * fastjson and then Gson, and passes the result, possibly null, to the view.
 */
package com.renvalor.qipao.ui.fragment2.mywallet

import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.renvalor.qipao.MyApplication
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils
import com.renvalor.qipao.ui.main.UserBean

class MyWalletPresent:MyWalletContract.Present(){
    override fun userInfo() {
        // No token means no request and no view callback.
        if (MyApplication.getInstance().hasToken()) {
            Net.post(
                mContext, UrlUtils().getUserInfo(), emptyMap(),
                object : Net.Callback(mContext, false) {
                    override fun onSuccess(t: Any?) {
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

}
