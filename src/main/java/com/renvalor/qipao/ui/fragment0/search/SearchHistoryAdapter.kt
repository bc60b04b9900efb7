/*
 * Binds each history entry's keyword to the tv text view and registers the iv icon as a child
 * click, so the activity's child listener receives delete taps.
 */
package com.renvalor.qipao.ui.fragment0.search

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renvalor.qipao.R

class SearchHistoryAdapter(data:MutableList<SearchHistoryBean>):BaseQuickAdapter<SearchHistoryBean, BaseViewHolder>(R.layout.item_search_history,data) {
    override fun convert(helper: BaseViewHolder?, item: SearchHistoryBean?) {
        helper?.setText(com.lnkj.renvalor.R.id.tv,item?.keyword)?.addOnClickListener(com.lnkj.renvalor.R.id.iv)
    }
}
