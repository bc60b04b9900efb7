/*
 * Binds each FocusBean into an item_friend row: avatar, name and signature, a sex badge, a room
 * preview shown only while the user is online, and a level badge filled from rank_id. Tapping the
 * row container opens UserInfoActivity for the followed user.
 */
package com.renvalor.qipao.ui.fragment2.friends.focus

import android.app.Activity
import android.view.View
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renvalor.qipao.R
import com.renvalor.qipao.ui.fragment0.roomdetail.userinfo.UserInfoActivity
import com.renvalor.qipao.util.ImageLoader
import com.renvalor.qipao.util.LevelUtils

import org.jetbrains.anko.startActivityForResult

class FocusAdapter(data: MutableList<FocusBean>) : BaseQuickAdapter<FocusBean, BaseViewHolder>(R.layout.item_friend, data) {
    override fun convert(helper: BaseViewHolder?, item: FocusBean?) {
        ImageLoader.loadHead(mContext, helper?.getView(R.id.riv),item?.head_picture)
        helper?.setText(R.id.tv_name,item?.nickname)
            ?.setText(R.id.tv_content,item?.signature)
        // Sex values 1 and 2 set the icon, age and background here; any other value clears the icon
        // and shows the plain background.
        when (item?.sex) {
            // Each branch writes the icon, the age and the background level because rows are
            // recycled, so a skipped view would keep the previous item's value.
            1 -> {
                helper?.setImageResource(R.id.iv_sex,R.drawable.bang_icon_man)
                    ?.setText(R.id.tv_age,item.age.toString())
                // The level chooses which state of the ll_sex background drawable is drawn: 1 for
                // man, 2 for woman, 0 otherwise.
                helper?.getView<LinearLayout>(R.id.ll_sex)?.background?.level=1
            }
            2 -> {
                helper?.setImageResource(R.id.iv_sex,R.drawable.bang_icon_women)
                    ?.setText(R.id.tv_age,item.age.toString())
                helper?.getView<LinearLayout>(R.id.ll_sex)?.background?.level=2
            }
            else -> {
                helper?.setImageResource(R.id.iv_sex,0)
                    ?.setText(R.id.tv_age,item?.age.toString())
                helper?.getView<LinearLayout>(R.id.ll_sex)?.background?.level=0
            }
        }

        // Only on_line == 1 shows the room preview; a null item or any other value sets GONE, so
        // the preview takes no space.
        if(item?.on_line==1){
            helper?.getView<View>(R.id.cl_room)?.visibility=View.VISIBLE
            // Falls back to the head picture when the room has no cover
            ImageLoader.loadHead(mContext,helper?.getView(R.id.riv_room),if(item.room_info?.cover_picture.isNullOrEmpty())item.room_info?.head_picture else item.room_info?.cover_picture)
        }else{
            helper?.getView<View>(R.id.cl_room)?.visibility=View.GONE
        }

        helper?.setOnClickListener(R.id.cl_room){

        }

        // LevelUtils fills the level container, icon and text from rank_id.
        LevelUtils().setlevel(item?.rank_id,helper?.getView(R.id.ll_level),helper?.getView(R.id.iv_level),helper?.getView(R.id.tv_level))

        // The cast needs the adapter's context to be an Activity; followed_user goes under the key
        // user_id with request code 0, so the result returns to that Activity.
        helper?.setOnClickListener(R.id.ll_cotainer){
            (mContext as Activity).startActivityForResult<UserInfoActivity>(0,"user_id" to item?.followed_user)
        }
    }
}
