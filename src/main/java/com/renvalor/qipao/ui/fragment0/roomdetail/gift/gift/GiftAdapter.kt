/*
 * Binds each GiftBean into an item_gift cell. It loads the gift's picture, shows its name and its
 * price with a currency suffix, and gives the cl container a bordered background when the gift is
 * checked.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.gift.gift

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renvalor.qipao.R
import com.renvalor.qipao.util.ImageLoader

class GiftAdapter(data: List<GiftBean>) : BaseQuickAdapter<GiftBean, BaseViewHolder>(R.layout.item_gift, data) {
    override fun convert(helper: BaseViewHolder?, item: GiftBean?) {
        ImageLoader.loadImage(mContext, helper?.getView(com.lnkj.renvalor.R.id.iv), item?.picture)
        helper?.setText(com.lnkj.renvalor.R.id.tv_name, item?.name)?.setText(R.id.tv_price, "${item?.price}金币")
        val cl = helper?.getView<ViewGroup>(R.id.cl)
        if (item?.isChecked == true) {
            cl?.setBackgroundResource(R.drawable.bg_r4_fff6fb_colormain)
        } else {
            // Resource 0 clears the background, so a recycled holder does not keep the selected
            // look from an earlier item.
            cl?.setBackgroundResource(0)
        }
    }
}
