/*
 * Binds each GiftRightBean into an item_gift_right row, with its name in tv0 and its content in
 * tv1.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.gift.gift.giftleft

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renvalor.qipao.R

class GiftRightAdapter(data: List<GiftRightBean>)
    : BaseQuickAdapter<GiftRightBean, BaseViewHolder>(R.layout.item_gift_right, data) {
    override fun convert(helper: BaseViewHolder?, item: GiftRightBean?) {
        helper?.setText(com.lnkj.renvalor.R.id.tv0, item?.name)?.setText(com.lnkj.renvalor.R.id.tv1, item?.content)
    }
}
