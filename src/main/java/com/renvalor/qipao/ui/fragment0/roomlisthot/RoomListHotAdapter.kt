/*
 * Binds each RoomListBean to a cell of the hot-room grid: it loads an image, fills in the title,
 * host, popularity and label, tints the card by sex, and opens RoomDetailActivity on tap. The
 * fragment creates it with an empty list and then replaces or appends data page by page.
 */
package com.renvalor.qipao.ui.fragment0.roomlisthot

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renvalor.qipao.R
import com.renvalor.qipao.ui.fragment0.roomdetail.RoomDetailActivity
import com.renvalor.qipao.ui.fragment0.roomlist.RoomListBean
import com.renvalor.qipao.util.ImageLoader
import com.renvalor.qipao.util.LableUtils
import org.jetbrains.anko.startActivity

class RoomListHotAdapter(data: MutableList<RoomListBean>) : BaseQuickAdapter<RoomListBean, BaseViewHolder>(R.layout.item_room_list_hot, data) {
    override fun convert(helper: BaseViewHolder?, item: RoomListBean?) {
        // Uses cover_picture when it is non-null and non-empty, and otherwise falls back to
        // head_picture; for example, an empty cover shows the head picture.
        ImageLoader.loadHead2(mContext, helper?.getView(com.lnkj.renvalor.R.id.riv), if (item?.cover_picture.isNullOrEmpty()) item?.head_picture else item?.cover_picture)

        helper?.setText(com.lnkj.renvalor.R.id.tv_title, item?.room_name)

        helper?.setText(R.id.tv_owner, "主持：${item?.nickname}")

        helper?.setText(R.id.tv_hot, "${item?.popularity}")

        LableUtils().setlable(item?.label_name, helper?.getView(R.id.tv_lable))
        // Sex code 2 selects the red card background; every other value, including null, selects
        // blue.
        if (item?.sex == 2) {
            helper?.getView<ViewGroup>(R.id.cl)?.setBackgroundResource(R.drawable.home_icon_red)

        } else {
            helper?.getView<ViewGroup>(R.id.cl)?.setBackgroundResource(R.drawable.home_icon_blue)
        }
        // The room id is passed to the detail screen under the "id" extra, and is null if the item
        // is null.
        helper?.setOnClickListener(R.id.ll_cotainer) {
            mContext.startActivity<RoomDetailActivity>("id" to item?.room_id)
        }
    }
}
