/*
 * Binds each RoomListBean to an item_room_list row. The row shows a cover image, the room title,
 * the host's name, the popularity and a label, plus a hot icon whose visibility comes from
 * on_line. Tapping the row opens RoomDetailActivity for that room.
 */
package com.renvalor.qipao.ui.fragment0.roomlist

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renvalor.qipao.R
import com.renvalor.qipao.ui.fragment0.roomdetail.RoomDetailActivity
import com.renvalor.qipao.util.ImageLoader
import com.renvalor.qipao.util.LableUtils
import org.jetbrains.anko.startActivity

class RoomListAdapter : BaseQuickAdapter<RoomListBean, BaseViewHolder> {


    constructor(data: MutableList<RoomListBean>) : super(R.layout.item_room_list, data) {

    }

    override fun convert(helper: BaseViewHolder?, item: RoomListBean?) {
        // When cover_picture is null or empty, the host's head_picture is loaded instead.
        ImageLoader.loadHead2(
            mContext,
            helper?.getView<ImageView>(com.lnkj.renvalor.R.id.riv),
            if (item?.cover_picture.isNullOrEmpty()) item?.head_picture else item?.cover_picture
        )
        helper?.setText(com.lnkj.renvalor.R.id.tv_title, item?.room_name)?.setText(R.id.tv_owner, "主持：" + item?.nickname)
            ?.setText(R.id.tv_hot, item?.popularity.toString())
        LableUtils().setlable(item?.label_name, helper?.getView<TextView>(R.id.tv_lable))


        // Only 0 hides the icon and only 1 shows it. Any other value, or null, leaves the
        // visibility from the layout or from whatever row this recycled holder showed before.
        var is_hot = item?.on_line
        if (is_hot == 0) {
            helper?.setVisible(R.id.iv_hot, false);
        } else if (is_hot == 1) {
            helper?.setVisible(R.id.iv_hot, true);
        }
        // The room_id is passed under the key "id"; a null item passes null.
        helper?.setOnClickListener(R.id.ll_cotainer, View.OnClickListener {
            mContext.startActivity<RoomDetailActivity>("id" to item?.room_id)
        })
    }
}
