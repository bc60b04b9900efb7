/*
 * Binds each DressLeftBean into an item_dress_left grid cell. The cell shows the picture from
 * head_picture, a label made of grade plus a fixed suffix, and a background chosen by isChecked.
 */
package com.renvalor.qipao.ui.fragment2.dress.dressleft

import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renvalor.qipao.R
import com.renvalor.qipao.util.ImageLoader

class DressLeftAdapter(data: MutableList<DressLeftBean>) :
    BaseQuickAdapter<DressLeftBean, BaseViewHolder>(R.layout.item_dress_left, data) {
    override fun convert(helper: BaseViewHolder?, item: DressLeftBean?) {
        ImageLoader.loadImageDress(mContext, helper?.getView(R.id.iv), item?.head_picture)
        helper?.setText(R.id.tv_name, "${item?.grade}头像框")

        val cl = helper?.getView<ViewGroup>(R.id.cl)

        // Both comparisons are explicit, so if the item or isChecked is null neither branch runs
        // and the cell keeps its current background.
        if (item?.isChecked == false) {
            cl?.setBackgroundResource(R.drawable.bg_r4_f_e6e6d6)
        } else if (item?.isChecked == true) {
            cl?.setBackgroundResource(R.drawable.bg_r4_fff6fb_colormain)
        }
    }

}
