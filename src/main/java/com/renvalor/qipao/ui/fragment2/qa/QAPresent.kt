/*
 * Requests the question categories with an empty parameter map and passes them to the attached
 * view.
 */
package com.renvalor.qipao.ui.fragment2.qa

import com.alibaba.fastjson.JSON
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils

class QAPresent : QAContract.Present() {
    override fun problemTypes() {
        Net.post(mContext, UrlUtils().getProblemTypes(), mapOf(

                ), object : Net.Callback(mContext, false){
            // The response goes through a JSON round trip into a list of QABean. A failure only
            // ends the refresh in the view.
            override fun onSuccess(t: Any?) {
                mView?.problemTypes(
                        JSON.parseArray(JSON.toJSONString(t), QABean::class.java)
                )
            }

            override fun onError(apiException: Throwable?) {
                mView?.onError();
            }
        })
    }
}
