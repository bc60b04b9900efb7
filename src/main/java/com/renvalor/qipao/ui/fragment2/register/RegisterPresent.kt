/*
 * Sends the register screen's requests through Net.post and relays each reply to the attached
 * view. Every call posts a parameter map to a URL built by UrlUtils; onSuccess hands the result to
 * the view, and onError calls the view's onError. Both login paths parse the reply into a UserBean
 * and end in the same view login callback, so the view cannot tell them apart.
 */
package com.renvalor.qipao.ui.fragment2.register

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils
import com.renvalor.qipao.ui.main.UserBean
import com.renvalor.qipao.util.utilcode.ToastUtils

class RegisterPresent:RegisterContract.Present() {
    override fun smsCode(mobile: String, type:String) {
        // An empty number stops here with a toast, so no request is sent and the view gets no
        // callback at all.
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShort("请输入手机号")
            return
        }
        Net.post(mContext, UrlUtils().getSmsCode(),
            mapOf("mobile" to mobile, "type" to type),
            object : Net.Callback() {
                override fun onSuccess(t: Any?) {
                    mView?.smsCode()
                }

                override fun onError(apiException: Throwable?) {
                    mView?.onError()
                }

                override fun onMessage(status: Int, msg: String) {
                    super.onMessage(status, msg)
                }
            })
    }

    override fun login(mobile: String, password: String, code: String,type:Int) {
        mView?.dialogShow()
        Net.post(mContext, UrlUtils().getLogin(),
            mapOf("mobile" to mobile, "password" to password, "code" to code, "type" to type),
            object : Net.Callback(mContext,false) {
                override fun onSuccess(t: Any?) {
                    // The reply arrives as an untyped object, so it is written back to a JSON
                    // string and parsed again to get a UserBean.
                    val bean = JSON.parseObject(JSON.toJSONString(t), UserBean::class.java)
                    mView?.login(bean)
                }

                override fun onError(apiException: Throwable?) {
                    mView?.onError()
                }

                override fun onMessage(status: Int, msg: String) {
                    super.onMessage(status, msg)
                    // Only status 1 shows the server's message to the user; any other status gets
                    // just the base class handling.
                    if(status==1){
                        ToastUtils.showShort(msg)
                    }

                }
            })
    }

    /**
     * The userBean argument is never sent; it is handed back to the view unchanged, together with
     * the sex value, once the request succeeds.
     */
    override fun setUserSex( userBean:UserBean?, user_id: String, sex: Int) {
        Net.post(mContext, UrlUtils().getSetUserSex(),
            mapOf("user_id" to user_id, "sex" to sex),
            object : Net.Callback(mContext,true) {
                override fun onSuccess(t: Any?) {
                    mView?.setUserSex(userBean,sex)
                }

                override fun onError(apiException: Throwable?) {
                    mView?.onError()
                }

                override fun onMessage(status: Int, msg: String) {
                    super.onMessage(status, msg)
                }
            })
    }

    /**
     * Follows the same flow as login with a different URL and parameters, and its result also goes
     * to the view's login callback.
     */
    override fun thirdPartyLogin(openid: String, three_party: Int, nickname: String, head_pic: String) {
        mView?.dialogShow()
        Net.post(mContext, UrlUtils().getThirdPartyLogin(),
            mapOf("openid" to openid, "three_party" to three_party, "nickname" to nickname,"head_pic" to head_pic),
            object : Net.Callback(mContext,false) {
                override fun onSuccess(t: Any?) {
                    val bean = JSON.parseObject(JSON.toJSONString(t), UserBean::class.java)
                    mView?.login(bean)
                }

                override fun onError(apiException: Throwable?) {
                    mView?.onError()
                }

                override fun onMessage(status: Int, msg: String) {
                    super.onMessage(status, msg)
                    if(status==1){
                        ToastUtils.showShort(msg)
                    }

                }
            })
    }
}
