/*
 * Fetches one page of recharge history by posting the page number, and reports failures to the
 * view's onError.
 */
package com.renvalor.qipao.ui.fragment2.mywallet.chargelist

import com.alibaba.fastjson.JSON
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils

class ChargeListPresent : ChargeListContract.Present() {
    override fun userRechargeList(p: Int) {
        Net.post(mContext,UrlUtils().userRechargeList,
                mapOf("p" to p),object : Net.Callback(mContext,false){
            override fun onError(apiException: Throwable?) {
                mView?.onError()
            }

            override fun onSuccess(t: Any?) {
                // The untyped result is reserialized with fastjson and parsed as a list of
                // ChargeListBean.
                mView?.userRechargeList(JSON.parseArray(JSON.toJSONString(t),ChargeListBean::class.java))
            }
        })
  }
}
