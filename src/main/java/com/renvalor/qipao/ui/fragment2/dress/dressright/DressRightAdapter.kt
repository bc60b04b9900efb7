/*
 * Binds each DressRightBean into an item_dress_right cell, with the picture from head_picture and
 * a label made of name plus a fixed suffix.
 */
package com.renvalor.qipao.ui.fragment2.dress.dressright

import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renvalor.qipao.R
import com.renvalor.qipao.util.ImageLoader

class DressRightAdapter(data: MutableList<DressRightBean>) :
    BaseQuickAdapter<DressRightBean, BaseViewHolder>(R.layout.item_dress_right, data) {
    override fun convert(helper: BaseViewHolder?, item: DressRightBean?) {
        ImageLoader.loadImageDress(mContext, helper?.getView(R.id.iv), item?.head_picture)
        helper?.setText(R.id.tv_name, "${item?.name}头像框")

        val cl = helper?.getView<ViewGroup>(R.id.cl)

        // The background follows isChecked. When the item or isChecked is null, neither branch
        // runs and the cell keeps its existing background.
        if (item?.isChecked == false) {
            cl?.setBackgroundResource(R.drawable.bg_r4_f_e6e6d6)
        }else if (item?.isChecked == true) {
            cl?.setBackgroundResource(R.drawable.bg_r4_fff6fb_colormain)
        }
    }

}
