/*
 * Binds each NewsListBean to an item_news_list row, filling in content and add_time. Status 1 gets
 * one fixed label, and null or any other value gets the other.
 */
package com.renvalor.qipao.ui.fragment1.newslist

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renvalor.qipao.R

class NewsListAdapter(data: MutableList<NewsListBean>) : BaseQuickAdapter<NewsListBean, BaseViewHolder>(R.layout.item_news_list, data) {
    override fun convert(helper: BaseViewHolder?, item: NewsListBean?) {
        helper?.setText(com.lnkj.renvalor.R.id.tv_content, item?.content)?.setText(com.lnkj.renvalor.R.id.tv_time, item?.add_time)
        if(item?.status!=null&&item?.status==1){
            helper?.setText(com.lnkj.renvalor.R.id.tv_status,"已读")
        }else{
            helper?.setText(com.lnkj.renvalor.R.id.tv_status,"未读")
        }
    }
}
