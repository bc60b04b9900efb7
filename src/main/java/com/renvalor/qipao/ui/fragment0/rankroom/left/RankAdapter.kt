/*
 * Binds one wealth ranking row: avatar, nickname, amount with the 财富 suffix, rank number, and a
 * tag that combines age and sex.
 */
package com.renvalor.qipao.ui.fragment0.rankroom.left

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renvalor.qipao.R
import com.renvalor.qipao.util.ImageLoader

class RankAdapter(data: List<RankBean.ListBean>): BaseQuickAdapter<RankBean.ListBean, BaseViewHolder>(R.layout.item_rank_left, data) {

    override fun convert(helper: BaseViewHolder?, item: RankBean.ListBean?) {
        ImageLoader.loadImage(mContext, helper?.getView(com.lnkj.renvalor.R.id.riv), item?.head_picture)
        // The strings are built by interpolation, so a null number or ranking shows as the text
        // null. Sex 1 gives ♂ and any other value gives ♀; for example, age 22 with sex 1 gives
        // 22♂.
        helper?.setText(com.lnkj.renvalor.R.id.tv_name, item?.nickname)
            ?.setText(R.id.tv_cai_fu, "${item?.number}财富")
            ?.setText(com.lnkj.renvalor.R.id.tv_rank, "${item?.ranking}")
            ?.setText(R.id.tv_tag, "${item?.age}${if (item?.sex == 1) "♂" else "♀"}")
        // The tag background's drawable level follows sex and falls back to 1 when the item or its
        // sex is null.
        helper?.getView<TextView>(R.id.tv_tag)?.background?.level = item?.sex ?: 1
    }
}
