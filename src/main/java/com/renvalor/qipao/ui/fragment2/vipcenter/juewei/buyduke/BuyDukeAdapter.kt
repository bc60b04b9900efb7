/*
 * Renders each BuyDukeBean as an item_charge cell that shows its name, with the background and
 * text color chosen by isChecked.
 */
package com.renvalor.qipao.ui.fragment2.vipcenter.juewei.buyduke

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renvalor.qipao.R

class BuyDukeAdapter(data: MutableList<BuyDukeBean>) : BaseQuickAdapter<BuyDukeBean, BaseViewHolder>(R.layout.item_charge, data) {
    /**
     * Both branches set the background and the color, so a recycled row never keeps the style of
     * its previous item.
     */
    override fun convert(helper: BaseViewHolder?, item: BuyDukeBean?) {
        val tv = helper?.getView<TextView>(com.lnkj.renvalor.R.id.tv)
        tv?.text = item?.name

        if (item?.isChecked == true) {
            tv?.setBackgroundResource(R.drawable.bg_r1_red_red1)
            tv?.setTextColor(mContext.resources.getColor(R.color.color_ff3ea4))
        } else {
            tv?.setBackgroundResource(R.drawable.bg_r1_tr_white)
            tv?.setTextColor(mContext.resources.getColor(R.color.color_99))
        }
    }

}
