/*
 * Binds each RoomLabelBean to a row that shows its name and shows a check image only when
 * isChecked is true.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.tagchoose

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renvalor.qipao.R
import com.renvalor.qipao.ui.fragment0.roomcreate.RoomLabelBean

class TagchooseAdapter(data: MutableList<RoomLabelBean>) :
    BaseQuickAdapter<RoomLabelBean, BaseViewHolder>(R.layout.item_tag_choose, data) {
    override fun convert(helper: BaseViewHolder?, item: RoomLabelBean?) {
        helper?.setText(com.lnkj.renvalor.R.id.tv, item?.label_name)
        val iv = helper?.getView<ImageView>(com.lnkj.renvalor.R.id.iv)
        if (item?.isChecked == true) {
            iv?.setImageResource(R.drawable.switch_icon_yes)
        } else {
            // Resource 0 clears the image, so a recycled row does not keep a check from an earlier
            // item.
            iv?.setImageResource(0)
        }
    }
}
