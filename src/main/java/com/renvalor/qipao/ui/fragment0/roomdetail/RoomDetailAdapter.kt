/*
 * Binds each room seat (HousePitBean) to an item_room_detail row, showing the mute icon, the
 * xin_dong value and, for occupied seats, the avatar, nickname and optional dress image. Taps on
 * iv_add and riv are registered as child clicks, so the host handles them through the adapter's
 * child-click listener.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail

import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renvalor.qipao.R
import com.renvalor.qipao.util.ImageLoader

class RoomDetailAdapter(data: MutableList<RoomDetailBean.HousePitBean>) : BaseQuickAdapter<RoomDetailBean.HousePitBean, BaseViewHolder>(R.layout.item_room_detail, data) {

    override fun convert(helper: BaseViewHolder?, item: RoomDetailBean.HousePitBean?) {
        val iv_duke = helper?.getView<ImageView>(com.lnkj.renvalor.R.id.iv_duke)
        val riv = helper?.getView<ImageView>(com.lnkj.renvalor.R.id.riv)
        val iv_mic = helper?.getView<ImageView>(R.id.iv_mic)
        // A null xin_dong is shown as the text null.
        helper?.setText(R.id.tv_cover,item?.xin_dong.toString())?.addOnClickListener(R.id.iv_add)?.addOnClickListener(com.lnkj.renvalor.R.id.riv)
        if (item?.shutup == 1){
            iv_mic?.visibility = View.VISIBLE
        }else{
            iv_mic?.visibility = View.GONE
        }
        // A null or empty user_id marks an empty seat. Both branches set every visibility because
        // recycled rows would otherwise keep the previous seat's state.
        if (item?.user_id.isNullOrEmpty()){
            riv?.visibility = View.GONE
            iv_duke?.visibility = View.INVISIBLE
            helper?.setText(R.id.tv_nicname," ")
        }else{
            riv?.visibility = View.VISIBLE

            ImageLoader.loadHead(mContext,riv,item?.head_picture)
            helper?.setText(R.id.tv_nicname,item?.nickname)
            if (item?.dress_picture.isNullOrEmpty()){
                iv_duke?.visibility = View.INVISIBLE
            }else{
                iv_duke?.visibility = View.VISIBLE
                Glide.with(mContext).load(ImageLoader.getUrl(item?.dress_picture)).into(iv_duke!!)
            }
        }

    }
}
