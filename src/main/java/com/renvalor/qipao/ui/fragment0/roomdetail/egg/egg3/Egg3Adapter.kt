/*
 * Binds each win-ranking entry to one list row, showing the avatar, the nickname and the number
 * followed by 金币, and then marks the rank from the row's position. The first three rows get medal
 * images and every later row shows its one-based rank as text, so the rank shown depends only on
 * the order of the adapter's data.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.egg.egg3

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renvalor.qipao.R
import com.renvalor.qipao.util.ImageLoader

class Egg3Adapter(data: List<Egg3Bean>) : BaseQuickAdapter<Egg3Bean, BaseViewHolder>(R.layout.item_egg3, data) {


    override fun convert(helper: BaseViewHolder?, item: Egg3Bean?) {
        ImageLoader.loadHead(mContext, helper?.getView(com.lnkj.renvalor.R.id.iv), item?.head_picture)
        helper?.setText(com.lnkj.renvalor.R.id.tv_name,item?.nickname)?.setText(R.id.tv_price,"${item?.number}金币")

        val iv_rank=helper?.getView<ImageView>(com.lnkj.renvalor.R.id.iv_rank)
        val tv_rank=helper?.getView<TextView>(com.lnkj.renvalor.R.id.tv_rank)

        // Rows are recycled, so each branch sets the visibility of both rank views; otherwise a
        // reused top-three row could still show a stale number, or a later row a stale medal.
        when (helper?.getPosition()) {
            0 -> {
                iv_rank?.visibility = View.VISIBLE
                iv_rank?.setImageResource(R.drawable.smash_icon_one)
                tv_rank?.visibility = View.INVISIBLE

            }
            1 -> {
                iv_rank?.visibility = View.VISIBLE
                iv_rank?.setImageResource(R.drawable.smash_icon_two)
                tv_rank?.visibility = View.INVISIBLE
            }
            2 -> {
                iv_rank?.visibility = View.VISIBLE
                iv_rank?.setImageResource(R.drawable.smash_icon_three)
                tv_rank?.visibility = View.INVISIBLE
            }
            else -> {
                iv_rank?.visibility = View.INVISIBLE
                tv_rank?.visibility = View.VISIBLE
                // Converts the zero-based position to a one-based rank, for example position 3
                // shows "4".
                tv_rank?.text = (helper?.getPosition()?.plus(1)).toString()
            }
        }
    }
}
