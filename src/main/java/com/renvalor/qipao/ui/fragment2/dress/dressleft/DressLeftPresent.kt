/*
 * Posts the dress-picture request with no parameters. It turns the untyped success payload into
 * DressLeftBean objects by serializing it back to JSON and parsing that as an array.
 */
package com.renvalor.qipao.ui.fragment2.dress.dressleft

import com.alibaba.fastjson.JSON
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils

class DressLeftPresent: DressLeftContract.Present() {

    override fun allDressPicture() {
        Net.post(mContext, UrlUtils().getAllDressPicture(), emptyMap(), object : Net.Callback(mContext, false) {

            override fun onSuccess(t: Any?) {
                mView?.allDressPicture(JSON.parseArray(JSON.toJSONString(t), DressLeftBean::class.java))
            }

            override fun onError(apiException: Throwable?) {
                mView?.onError()
            }
        })
    }

}
