/*
 * Binds each seat into a row with its avatar, nickname and role label. The seat's checked state
 * shows through the image level of the cb view.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.gift.gift.giftleft

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renvalor.qipao.R
import com.renvalor.qipao.ui.fragment0.roomdetail.RoomDetailBean
import com.renvalor.qipao.util.ImageLoader

class GiftLeftAdapter(data: List<RoomDetailBean.HousePitBean>)
    : BaseQuickAdapter<RoomDetailBean.HousePitBean, BaseViewHolder>(R.layout.item_gift_left, data) {

    override fun convert(helper: BaseViewHolder?, item: RoomDetailBean.HousePitBean?) {
        ImageLoader.loadHead(mContext, helper?.getView(com.lnkj.renvalor.R.id.riv), item?.head_picture)
        helper?.setText(com.lnkj.renvalor.R.id.tv_nickname, item?.nickname)
                ?.setText(R.id.tv_role, if (item?.pit_number == 9) "主持" else "${item?.pit_number}麦")
        val cb = helper?.getView<ImageView>(com.lnkj.renvalor.R.id.cb)
        // Level 1 means checked and level 0 unchecked. This only changes the picture if cb's
        // drawable is a level list.
        if (item?.isChecked == true) {
            cb?.setImageLevel(1)
        } else {
            cb?.setImageLevel(0)
        }
    }
}
