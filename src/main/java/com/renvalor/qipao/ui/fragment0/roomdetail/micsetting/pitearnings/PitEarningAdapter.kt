/*
 * Binds each mic seat's earnings row with a seat label, two numbers from the bean, and a
 * background that alternates by adapter position, so neighbouring rows stay distinct even when
 * rows are reused.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.micsetting.pitearnings

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renvalor.qipao.R

class PitEarningAdapter(data: MutableList<PitsEarningBean>) : BaseQuickAdapter<PitsEarningBean, BaseViewHolder>(R.layout.item_pit_earns, data) {
    override fun convert(helper: BaseViewHolder?, item: PitsEarningBean?) {
        // Seat 9 gets a fixed host label; every other seat shows its number followed by a seat
        // suffix.
        helper?.setText(R.id.tv_pit_number, if (item?.pit_number == 9) "主持麦" else "${item?.pit_number}号麦")
            ?.setText(R.id.tv_number, "${item?.user_number}")
            ?.setText(R.id.tv_user_number, "${item?.number}")
        // Alternate row backgrounds
        when (helper?.position?.rem(2)) {
            0 -> helper?.setBackgroundRes(R.id.ll, R.color.color_f6f6f6)
            1 -> helper?.setBackgroundRes(R.id.ll, R.color.white)
        }
    }
}
