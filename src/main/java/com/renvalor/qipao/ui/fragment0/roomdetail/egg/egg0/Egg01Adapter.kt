/*
 * Binds one EggGiftBean to each row of item_egg01. The picture goes to the image view, and the
 * name line joins prize_title and price. The count line puts a times sign before number, so a
 * number of 3 shows as ×3.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.egg.egg0

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renvalor.qipao.R
import com.renvalor.qipao.ui.fragment0.roomdetail.egg.EggGiftBean
import com.renvalor.qipao.util.ImageLoader

class Egg01Adapter(data: MutableList<EggGiftBean>) : BaseQuickAdapter<EggGiftBean, BaseViewHolder>(R.layout.item_egg01, data) {
    override fun convert(helper: BaseViewHolder?, item: EggGiftBean?) {
        ImageLoader.loadImage(mContext,helper?.getView<ImageView>(com.lnkj.renvalor.R.id.iv),item?.picture)
        helper?.setText(com.lnkj.renvalor.R.id.tv_name,"礼物："+item?.prize_title+"（"+item?.price+"金币）")
            ?.setText(com.lnkj.renvalor.R.id.tv_time,"×"+item?.number)
    }
}
