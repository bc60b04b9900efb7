/*
 * Binds each manager to a row: avatar, nickname, a tag of age plus a sex symbol, and a remove
 * button. Clicks on that button go to the activity's item-child listener. Roles 2 and 3 hide the
 * button.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.roominfo.managelist

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renvalor.qipao.R
import com.renvalor.qipao.util.ImageLoader

class ManageListAdapter(data: MutableList<ManageListBean>, var role: Int) : BaseQuickAdapter<ManageListBean, BaseViewHolder>(R.layout.item_manage_list, data) {
    override fun convert(helper: BaseViewHolder?, item: ManageListBean?) {
        ImageLoader.loadHead(mContext, helper?.getView<ImageView>(com.lnkj.renvalor.R.id.riv), item?.head_picture)
        helper?.setText(com.lnkj.renvalor.R.id.tv_name, item?.nickname)
                ?.setText(R.id.tv_tag, "${item?.age}${if (item != null && item.sex == 1) "♂" else "♀"}")
                ?.addOnClickListener(R.id.btn_remove)
        // The tag background's drawable level is set to sex, or to 1 when item is null.
        helper?.getView<TextView>(R.id.tv_tag)?.background?.level = item?.sex ?: 1

        when (role) {
            2, 3 -> {
                helper?.setVisible(R.id.btn_remove, false)
            }
            else -> {
                helper?.setVisible(R.id.btn_remove, true)
            }
        }
    }
}
