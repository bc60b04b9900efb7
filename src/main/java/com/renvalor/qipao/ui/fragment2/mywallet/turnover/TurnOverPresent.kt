/*
 * Posts the page number to the money log endpoint and hands the answer back to the attached view.
 */
package com.renvalor.qipao.ui.fragment2.mywallet.turnover

import com.alibaba.fastjson.JSON
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils

class TurnOverPresent : TurnOverContract.Present() {
    override fun userMoneyLog(p: Int) {
        Net.post(mContext, UrlUtils().getUserMoneyLog(), mapOf(
                        "p" to p
                ), object : Net.Callback(mContext, false){
            override fun onSuccess(t: Any?) {
                // The response is turned back into JSON and parsed as a list of TurnOVerBean, so
                // the view gets typed entries.
                mView?.userMoneyLog(
                        JSON.parseArray(JSON.toJSONString(t), TurnOVerBean::class.java)
                )
            }

            override fun onError(apiException: Throwable?) {
                // The view's onError rolls back its page counter.
                mView?.onError();
            }
        })
    }
}
