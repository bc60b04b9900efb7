/*
 * Binds each Egg0Bean to a row of item_egg0 in the same way as the gift result list. It shows name
 * where that list shows prize_title, and the raw add_time string where that list shows a count.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.egg.egg0

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renvalor.qipao.R
import com.renvalor.qipao.util.ImageLoader

class Egg0Adapter(data: MutableList<Egg0Bean>) : BaseQuickAdapter<Egg0Bean, BaseViewHolder>(R.layout.item_egg0, data) {
    override fun convert(helper: BaseViewHolder?, item: Egg0Bean?) {
        ImageLoader.loadImage(mContext,helper?.getView<ImageView>(com.lnkj.renvalor.R.id.iv),item?.picture)
        helper?.setText(com.lnkj.renvalor.R.id.tv_name,"礼物："+item?.name+"（"+item?.price+"金币）")
            ?.setText(com.lnkj.renvalor.R.id.tv_time,item?.add_time)
    }
}
