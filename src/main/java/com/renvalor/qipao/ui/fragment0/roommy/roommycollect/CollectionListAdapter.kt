/*
 * Binds each RoomListBean into an item_room_list row, filling its image, title, host nickname,
 * popularity, label and hot icon, and opens RoomDetailActivity for that room when the row
 * container is tapped.
 */
package com.renvalor.qipao.ui.fragment0.roommy.roommycollect

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renvalor.qipao.R
import com.renvalor.qipao.ui.fragment0.roomdetail.RoomDetailActivity
import com.renvalor.qipao.ui.fragment0.roomlist.RoomListBean
import com.renvalor.qipao.util.ImageLoader
import com.renvalor.qipao.util.LableUtils
import org.jetbrains.anko.startActivity

class CollectionListAdapter(data: MutableList<RoomListBean>) :
    BaseQuickAdapter<RoomListBean, BaseViewHolder>(R.layout.item_room_list,data) {

    override fun convert(helper: BaseViewHolder?, item: RoomListBean?) {
        // Uses head_picture only when cover_picture is null or empty, so a room that has a cover
        // always shows its cover.
        ImageLoader.loadHead2(mContext,helper?.getView(R.id.riv),if(item?.cover_picture.isNullOrEmpty()) item?.head_picture else item?.cover_picture)
        helper?.setText(R.id.tv_title,item?.room_name)?.setText(R.id.tv_owner,"主持："+item?.nickname)?.setText(R.id.tv_hot,item?.popularity.toString())
        LableUtils().setlable(item?.label_name, helper?.getView(R.id.tv_lable))

        // on_line: 0 hides the hot icon, 1 shows it
        when(item?.on_line){
            0->{
                helper?.setVisible(R.id.iv_hot,false)
            }
            1->{
                helper?.setVisible(R.id.iv_hot,true)
            }
        }
        // The listener captures this row's room_id and passes it to RoomDetailActivity under the
        // "id" extra key.
        helper?.setOnClickListener(R.id.ll_cotainer,View.OnClickListener { mContext.startActivity<RoomDetailActivity>("id" to item?.room_id) })
    }
}
