/*
 * Binds each money log entry to an item_turn_over row for the list in TurnOverActivity.
 */
package com.renvalor.qipao.ui.fragment2.mywallet.turnover

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renvalor.qipao.R

class TurnOverAdapter (data: MutableList<TurnOVerBean>) : BaseQuickAdapter<TurnOVerBean, BaseViewHolder>(R.layout.item_turn_over, data) {
    override fun convert(helper: BaseViewHolder?, item: TurnOVerBean?) {
        // Only change_type sets the sign. Codes 1, 6, 7 and 8 get "+", and any other value, or a
        // null item, gets "-". The sign goes in front of user_money as it is.
        helper
                ?.setText(com.lnkj.renvalor.R.id.tv_title, item?.content)
                ?.setText(com.lnkj.renvalor.R.id.tv_time, item?.change_time)
                ?.setText(com.lnkj.renvalor.R.id.tv_content, "${ if (item?.change_type == 1 || item?.change_type == 6 || item?.change_type == 7 || item?.change_type == 8 ) "+" else "-" }${item?.user_money}")
    }
}
