/*
 * Sends the user-card requests to the server and hands each success to the attached view. Every
 * method posts a parameter map with Net.post to a UrlUtils endpoint. onSuccess calls mView through
 * a safe call, so nothing happens when no view is attached, and onError does nothing. The two
 * profile lookups differ only in the key they post, and the follow and blacklist calls also toast
 * the server's message.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.userinfo

import com.alibaba.fastjson.JSON
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils
import com.renvalor.qipao.util.utilcode.ToastUtils

class UserInfoPresent : UserInfoContract.Present() {


    override fun userInfo(user_id: String) {
        Net.post(mContext, UrlUtils().getUserInfo2(), mapOf("user_id" to user_id), object :
            Net.Callback(mContext, true) {
            override fun onSuccess(t: Any?) {
                // The untyped result is written back to JSON and parsed into UserInfoBean before
                // it reaches the view.
                val user = JSON.parseObject<UserInfoBean>(
                    JSON.toJSONString(t),
                    UserInfoBean::class.java
                )
                mView?.userInfo(userInfoBean = user)
            }

            override fun onMessage(status: Int, msg: String) {
                super.onMessage(status, msg)
            }

            override fun onError(apiException: Throwable?) {
            }

        })
    }

    /**
     * Looks the profile up by chat username rather than by user id and reports it through the same
     * View.userInfo callback.
     */
    override fun emchatUserInfo(emchat_username: String) {
        Net.post(
            mContext,
            UrlUtils().getEmchatUserInfo(),
            mapOf("emchat_username" to emchat_username),
            object : Net.Callback(mContext, true) {
                override fun onSuccess(t: Any?) {
                    val user = JSON.parseObject<UserInfoBean>(
                        JSON.toJSONString(t),
                        UserInfoBean::class.java
                    )
                    mView?.userInfo(userInfoBean = user)
                }

                override fun onMessage(status: Int, msg: String) {
                    super.onMessage(status, msg)
                }

                override fun onError(apiException: Throwable?) {
                }

            })

    }

    override fun checkRoomPassword(roomId: String, password: String) {
        Net.post(
            mContext,
            UrlUtils().getCheckRoomPassword(),
            mapOf("id" to roomId, "password" to password),
            object : Net.Callback(mContext, true) {
                override fun onSuccess(t: Any?) {
                    // The response is not read; the room id and password that were sent are passed
                    // back unchanged.
                    mView?.checkRoomPasswordSuccess(roomId, password)
                }

                override fun onError(apiException: Throwable?) {
                }

            }
        )
    }

    override fun followRoomUser(user_id: String, type: Int) {
        Net.post(
            mContext,
            UrlUtils().getFollowRoomUser(),
            mapOf("user_id" to user_id, "type" to type),
            object : Net.Callback(mContext, true) {
                override fun onSuccess(t: Any?) {
                    // The view gets back the type it sent, not anything from the response.
                    mView?.followRoomUser(type)
                }

                override fun onMessage(status: Int, msg: String) {
                    super.onMessage(status, msg)
                    // Shows the server message as a short toast after the default handling.
                    ToastUtils.showShort(msg)
                }

                override fun onError(apiException: Throwable?) {
                }

            }
        )
    }

    override fun addBlackUser(black_id: String, type: Int) {
        Net.post(
            mContext,
            UrlUtils().getAddBlackUser(),
            mapOf("black_id" to black_id, "type" to type),
            object : Net.Callback(mContext, true) {
                override fun onSuccess(t: Any?) {
                    // As with following, the view only gets back the type that was posted.
                    mView?.addBlackUser(type)
                }

                override fun onMessage(status: Int, msg: String) {
                    super.onMessage(status, msg)
                    ToastUtils.showShort(msg)
                }

                override fun onError(apiException: Throwable?) {
                }

            }
        )
    }


}
