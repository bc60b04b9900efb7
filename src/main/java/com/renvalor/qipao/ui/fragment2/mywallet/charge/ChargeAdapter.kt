/*
 * Renders each ChargeBean's name in the tv view of item_charge. The item's isChecked flag picks
 * the red-outlined background and color_1ac8c9 text or the white background and color_99 text.
 * ChargeActivity changes these flags and then calls notifyDataSetChanged to redraw the grid.
 */
package com.renvalor.qipao.ui.fragment2.mywallet.charge

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renvalor.qipao.R

class ChargeAdapter(data: MutableList<ChargeBean>) : BaseQuickAdapter<ChargeBean, BaseViewHolder>(R.layout.item_charge, data) {

    override fun convert(helper: BaseViewHolder?, item: ChargeBean?) {
        var tv = helper?.getView<TextView>(com.lnkj.renvalor.R.id.tv)
        tv?.text = item?.name
        if (item?.isChecked == true) {
            tv?.setBackgroundResource(R.drawable.bg_r1_red_red)
            tv?.setTextColor(mContext.resources.getColor(R.color.color_1ac8c9))
        } else {
            tv?.setBackgroundResource(R.drawable.bg_r1_tr_white)
            tv?.setTextColor(mContext.resources.getColor(R.color.color_99))
        }

    }
}
