/*
 * Posts the type to the charm-list URL. A success is turned into a JSON string and parsed as
 * RankRightBean for the view's charmList, and a failure calls the view's onError.
 */
package com.renvalor.qipao.ui.fragment0.rank.right

import com.alibaba.fastjson.JSON
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils

class RankRightPresent :RankRightContract.Present(){
    override fun charmList(type: Int) {
        Net.post(mContext, UrlUtils().getCharmList(), mapOf<String, Any?>("type" to type), object : Net.Callback(mContext, false){
            override fun onSuccess(t: Any?) {
                mView?.charmList(JSON.parseObject(JSON.toJSONString(t),RankRightBean::class.java))
            }

            override fun onError(apiException: Throwable?) {
                mView?.onError()
            }
        })
    }

}
