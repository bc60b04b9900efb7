/*
 * Fetches the gift wall by posting an empty parameter map to the giftWall URL. It turns the result
 * into GiftBean objects through a JSON round trip and passes them, or an error, to the attached
 * view.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.gift.gift

import com.alibaba.fastjson.JSON
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils

class GiftPresent : GiftContract.Present() {
    override fun giftWall() {
        Net.post(mContext, UrlUtils().giftWall, emptyMap(), object : Net.Callback(mContext, false) {
            override fun onSuccess(t: Any?) {
                mView?.giftWall(JSON.parseArray(JSON.toJSONString(t), GiftBean::class.java))
            }

            override fun onError(apiException: Throwable?) {
                mView?.onError()
            }

        })
    }
}
