/*
 * Posts the page number to the news list endpoint and passes the parsed list to the attached view,
 * or reports a failure to it.
 */
package com.renvalor.qipao.ui.fragment1.newslist

import com.alibaba.fastjson.JSON
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils

class NewsListPresent : NewsListContract.Present() {
    override fun userNewsList(p: Int) {
        Net.post(mContext, UrlUtils().userNewsList, mapOf("p" to p), object : Net.Callback(mContext, false) {
            override fun onError(apiException: Throwable?) {
                mView?.onError()
            }

            override fun onSuccess(t: Any?) {
                // The untyped result is re-serialized and parsed as a JSON array of NewsListBean,
                // so the reply must be a list.
                mView?.userNewsList(JSON.parseArray(JSON.toJSONString(t), NewsListBean::class.java))
            }
        })
    }
}
