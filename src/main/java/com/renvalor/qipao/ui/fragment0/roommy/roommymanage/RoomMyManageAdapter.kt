/*
 * Binds each room bean to one list row. It shows the cover picture, or the head picture when there
 * is no cover, along with the name, popularity and label. It sets a role badge from the identity
 * value and opens the room detail screen when the row is tapped.
 */
package com.renvalor.qipao.ui.fragment0.roommy.roommymanage

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renvalor.qipao.R
import com.renvalor.qipao.ui.fragment0.roomdetail.RoomDetailActivity
import com.renvalor.qipao.util.ImageLoader
import com.renvalor.qipao.util.LableUtils
import org.jetbrains.anko.startActivity

class RoomMyManageAdapter( data: MutableList<RoomMyManageBean>) : BaseQuickAdapter<RoomMyManageBean, BaseViewHolder>(R.layout.item_room_my_manage , data) {


    override fun convert(helper: BaseViewHolder?, item: RoomMyManageBean?) {

        // A null item, or a null or empty cover, falls back to head_picture, so the image view is
        // always given some source to load.
        if (item?.cover_picture.isNullOrEmpty()){
            ImageLoader.loadHead2(mContext, helper?.getView(com.lnkj.renvalor.R.id.riv), item?.head_picture)
        }else{
            ImageLoader.loadHead2(mContext, helper?.getView(com.lnkj.renvalor.R.id.riv), item?.cover_picture)
        }

        helper?.setText(com.lnkj.renvalor.R.id.tv_name , item?.room_name)?.setText(R.id.tv_hot , item?.popularity.toString())

        LableUtils().setlable(item?.label_name, helper?.getView<TextView>(R.id.tv_lable))

        // Identity 1 and 0 set both the badge text and the background level; any other value
        // leaves the recycled view's previous badge in place.
        when(item?.identity){
            1->{
                helper?.setText(R.id.tv_admin , "房主")

                // The background level picks which state of the badge's level-list drawable is
                // shown: 0 for identity 1, 1 for identity 0.
                helper?.getView<TextView>(R.id.tv_admin)?.background?.level = 0

            }
            0->{
                helper?.setText(R.id.tv_admin , "管理员")

                helper?.getView<TextView>(R.id.tv_admin)?.background?.level = 1

            }
        }

        // The room id goes to RoomDetailActivity under the "id" extra key.
        helper?.setOnClickListener(R.id.ll_cotainer){
            mContext.startActivity<RoomDetailActivity>("id" to item?.room_id)
        }
    }
}
