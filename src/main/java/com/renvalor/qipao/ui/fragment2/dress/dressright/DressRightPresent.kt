/*
 * Makes the two network requests for the dress list and returns the results to the attached view.
 * userDress posts with no parameters and turns the untyped result into DressRightBean objects,
 * while dressPicture posts dress_id, type and operate. Every error goes to the view's onError, and
 * because mView is used through safe calls, a result that arrives while it is null is dropped.
 */
package com.renvalor.qipao.ui.fragment2.dress.dressright

import com.alibaba.fastjson.JSON
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils
import com.renvalor.qipao.util.utilcode.ToastUtils

class DressRightPresent : DressRightContract.Present() {
    override fun userDress() {
        Net.post(mContext,UrlUtils().getUserDress(), mapOf(),
                object :Net.Callback(mContext,false){
                    override fun onSuccess(t: Any?) {
                        // The result comes as Any?, so it is written to a JSON string and parsed
                        // back into a typed list.
                        val parseArray = JSON.parseArray(JSON.toJSONString(t), DressRightBean::class.java)
                        mView?.userDress(parseArray)

                    }
                    override fun onError(apiException: Throwable?) {
                        mView?.onError()
                    }
                })
    }

    /**
     * headPicture is not part of the request. It is only handed back to the view on success.
     */
    override fun dressPicture(dress_id: String, type:Int,operate:Int, headPicture:String) {
        Net.post(mContext,UrlUtils().getDressPicture(), mapOf(
                "dress_id" to dress_id,
                "type" to type,
                "operate" to operate
        ),object :Net.Callback(mContext,false){
            override fun onSuccess(t: Any?) {
                mView?.dressPicture(operate,headPicture)
            }

            override fun onError(apiException: Throwable?) {
                mView?.onError()
            }

            // The base handling runs first, and then the server's message is also shown as a
            // toast.
            override fun onMessage(status: Int, msg: String) {
                super.onMessage(status, msg)
                ToastUtils.showShort(msg)
            }

        } )
    }
}
