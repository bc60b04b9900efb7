/*
 * Binds each BannedBean to a row showing the avatar, the nickname and a tag that joins age with a
 * sex symbol. It also registers the remove button, so taps reach the activity's item-child
 * listener.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.roominfo.bannedlist

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renvalor.qipao.R
import com.renvalor.qipao.util.ImageLoader

class BannedListAdapter(data: MutableList<BannedBean>) : BaseQuickAdapter<BannedBean, BaseViewHolder>(R.layout.item_manage_list, data) {
    override fun convert(helper: BaseViewHolder?, item: BannedBean?) {
        ImageLoader.loadHead(mContext, helper?.getView(com.lnkj.renvalor.R.id.riv), item?.head_picture)
        // Sex 1 gives ♂, and any other value, including null, gives ♀. For example, age 20 with
        // sex 2 shows "20♀", while a null age shows as "null".
        helper?.setText(com.lnkj.renvalor.R.id.tv_name, item?.nickname)
                ?.setText(R.id.tv_tag, "${item?.age}${if (item?.sex == 1) {
                    "♂"
                } else {
                    "♀"
                }}")
                ?.addOnClickListener(R.id.btn_remove)
        // The tag background's drawable level follows the sex value
        helper?.getView<TextView>(R.id.tv_tag)?.background?.level = item?.sex ?: 1
    }
}
