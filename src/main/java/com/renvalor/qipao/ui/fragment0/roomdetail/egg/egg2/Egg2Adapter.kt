/*
 * Binds each Egg2Bean to an item_egg2 row: the picture goes through ImageLoader into the image
 * view, the name into tv_name, and the price with a 金币 suffix into tv_price.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.egg.egg2

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renvalor.qipao.R
import com.renvalor.qipao.util.ImageLoader

class Egg2Adapter(data: MutableList<Egg2Bean>) : BaseQuickAdapter<Egg2Bean, BaseViewHolder>(R.layout.item_egg2, data) {

    override fun convert(helper: BaseViewHolder?, item: Egg2Bean?) {
        ImageLoader.loadImage(mContext, helper?.getView(com.lnkj.renvalor.R.id.iv), item?.picture)
        helper?.setText(com.lnkj.renvalor.R.id.tv_name, item?.name)?.setText(R.id.tv_price, item?.price + "金币")
    }
}
