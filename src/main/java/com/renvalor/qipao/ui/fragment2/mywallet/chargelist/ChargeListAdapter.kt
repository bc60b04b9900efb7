/*
 * Fills one recharge-history row per ChargeListBean: the remark as the title, add_time as the
 * time, and money prefixed with a plus sign, so 50 shows as "+50".
 */
package com.renvalor.qipao.ui.fragment2.mywallet.chargelist

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renvalor.qipao.R

class ChargeListAdapter(data: MutableList<ChargeListBean>):BaseQuickAdapter<ChargeListBean,BaseViewHolder>(R.layout.item_charge_list,data) {
    override fun convert(helper: BaseViewHolder?, item: ChargeListBean?) {
        helper?.setText(com.lnkj.renvalor.R.id.tv_title,item?.remark)
                ?.setText(com.lnkj.renvalor.R.id.tv_time,item?.add_time)
                ?.setText(com.lnkj.renvalor.R.id.tv_content,"+${item?.money}")
    }
}
