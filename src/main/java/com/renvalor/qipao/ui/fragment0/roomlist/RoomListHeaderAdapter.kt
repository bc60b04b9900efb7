/*
 * Binds rooms into the header grid that RoomListFragment shows for type 1. It works like
 * RoomListAdapter but uses item_room_list_header and loadImage, and it shows an iv_tj badge on the
 * first two positions. Tapping an item opens RoomDetailActivity for that room.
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

class RoomListHeaderAdapter : BaseQuickAdapter<RoomListBean, BaseViewHolder> {


    constructor(data: MutableList<RoomListBean>) : super(R.layout.item_room_list_header, data) {

    }

    override fun convert(helper: BaseViewHolder?, item: RoomListBean?) {
        // Like the main list, it falls back to head_picture when cover_picture is null or empty.
        ImageLoader.loadImage(
            mContext,
            helper?.getView<ImageView>(com.lnkj.renvalor.R.id.riv),
            if (item?.cover_picture.isNullOrEmpty()) item?.head_picture else item?.cover_picture
        )
        helper?.setText(com.lnkj.renvalor.R.id.tv_title, item?.room_name)?.setText(R.id.tv_owner, "主持：" + item?.nickname)
            ?.setText(R.id.tv_hot, item?.popularity.toString())
        LableUtils().setlable(item?.label_name, helper?.getView<TextView>(R.id.tv_lable))
        // The fragment gives this grid at most two rooms, so in practice every item here shows the
        // iv_tj badge; the else branch resets recycled holders.
        if (helper?.position == 0 || helper?.position == 1) {
            helper?.setVisible(R.id.iv_tj, true);
        } else {
            helper?.setVisible(R.id.iv_tj, false);
        }
        // Uses the same click target and "id" extra as the main list rows.
        helper?.setOnClickListener(R.id.ll_cotainer, View.OnClickListener {
            mContext.startActivity<RoomDetailActivity>("id" to item?.room_id)
        })
    }
}
