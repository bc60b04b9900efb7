/*
 * Requests the signed-in user's profile for the settings screen and hands it to the view; with no
 * token nothing is sent and the view gets no callback at all. Network failures reach the view's
 * onError.
 */
package com.renvalor.qipao.ui.fragment2.setting

import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.renvalor.qipao.MyApplication
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils
import com.renvalor.qipao.ui.main.UserBean

class SettingPresent : SettingContract.Present() {
    override fun userInfo() {
        if (MyApplication.getInstance().hasToken()) {
            Net.post(
                    mContext,
                    UrlUtils().userInfo,
                    HashMap<String, String>(),
                    object : Net.Callback(mContext, false) {
                        override fun onSuccess(t: Any?) {
                            val gson = Gson()
                            // The callback payload arrives untyped, so it is turned back into a
                            // JSON string and then parsed into UserBean.
                            val userInfoBean = gson.fromJson(JSON.toJSONString(t), UserBean::class.java)
                            mView?.userInfo(userInfoBean)
                        }

                        override fun onError(apiException: Throwable?) {
                            mView?.onError()

                        }
                    }
            )
        }
    }
}
