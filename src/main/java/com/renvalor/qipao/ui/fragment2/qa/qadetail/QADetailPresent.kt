/*
 * Posts article_cat_id to the problem-article URL. Failures go to the view's onError. Successful
 * data is passed on as a list of QADetailBean.
 */
package com.renvalor.qipao.ui.fragment2.qa.qadetail

import com.alibaba.fastjson.JSON
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils

class QADetailPresent : QADetailContract.Present() {
    override fun problemArticle(article_cat_id: String) {
        Net.post(mContext, UrlUtils().getProblemArticle(), mapOf("article_cat_id" to article_cat_id), object : Net.Callback(mContext, false){

            override fun onError(apiException: Throwable?) {
                // mView is called null-safely, so a result that arrives after the view is gone is
                // dropped.
                mView?.onError()
            }

            override fun onSuccess(data: Any?) {
                // The response arrives untyped. Serializing it to JSON and parsing it back turns
                // it into typed QADetailBean objects.
                mView?.problemArticle(JSON.parseArray(JSON.toJSONString(data), QADetailBean::class.java))
            }

        })
    }
}
