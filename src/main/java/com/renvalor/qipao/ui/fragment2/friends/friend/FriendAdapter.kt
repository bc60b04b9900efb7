/*
 * Binds each FriendBean to an item_friend row with its avatar, name, signature, sex and age badge,
 * online room preview, level strip and a tap target that opens the profile. BaseQuickAdapter calls
 * convert for every row it binds. Each branch below therefore sets the shown state and the cleared
 * or hidden state, because a recycled row keeps whatever the previous item left in it.
 */
package com.renvalor.qipao.ui.fragment2.friends.friend

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renvalor.qipao.R
import com.renvalor.qipao.ui.fragment0.roomdetail.userinfo.UserInfoActivity
import com.renvalor.qipao.util.ImageLoader
import com.renvalor.qipao.util.LevelUtils

import org.jetbrains.anko.startActivityForResult

class FriendAdapter(data: MutableList<FriendBean>) : BaseQuickAdapter<FriendBean, BaseViewHolder>(R.layout.item_friend, data) {
    override fun convert(helper: BaseViewHolder?, item: FriendBean?) {
        ImageLoader.loadHead(mContext,helper?.getView(R.id.riv),item?.head_picture)
        helper?.setText(R.id.tv_name,item?.nickname)?.setText(R.id.tv_content,item?.signature)
        // Sex 1 and 2 set the icon, age and badge, the drawable level picking the badge background
        // for each; any other value clears the icon and shows the plain badge.
        when(item?.sex){
            1->{
               // When age or item is null, Kotlin's toString on the nullable value yields the text
               // "null", and that is what the badge shows.
               helper?.setImageResource(R.id.iv_sex,R.drawable.bang_icon_man)?.setText(R.id.tv_age,item?.age.toString())
                helper?.getView<LinearLayout>(R.id.ll_sex)?.background?.level=1

            }
            2->{
               helper?.setImageResource(R.id.iv_sex,R.drawable.bang_icon_women)?.setText(R.id.tv_age,item?.age.toString())
                helper?.getView<LinearLayout>(R.id.ll_sex)?.background?.level=2

            }
            else->{
               helper?.setImageResource(R.id.iv_sex,0)?.setText(R.id.tv_age,item?.age.toString())
                helper?.getView<LinearLayout>(R.id.ll_sex)?.background?.level=0
            }
        }
        // The room preview shows only for on_line 1; any other value, null included, hides it with
        // GONE, so it takes no space.
        when(item?.on_line){
            1->{
                helper?.getView<View>(R.id.cl_room)?.visibility=View.VISIBLE

                // The room's cover_picture is preferred; when it is null or empty, the room's
                // head_picture is loaded instead.
                ImageLoader.loadHead(mContext,helper?.getView<ImageView>(R.id.riv_room),if(item?.room_info?.cover_picture.isNullOrEmpty())item?.room_info?.head_picture else item?.room_info?.cover_picture)
            }
            else->{
                helper?.getView<View>(R.id.cl_room)?.visibility=View.GONE
            }
        }
        helper?.setOnClickListener(R.id.cl_room,{

        })
        // rank_id and the level container, icon and text views are handed to
        // LevelUtils().setlevel.
        LevelUtils().setlevel(item?.rank_id,helper?.getView<LinearLayout>(R.id.ll_level),helper?.getView<ImageView>(R.id.iv_level),helper?.getView<TextView>(R.id.tv_level))

        // Tapping the row starts UserInfoActivity for a result with request code 0, passing
        // friend_id as "user_id". The cast throws if mContext is not an Activity.
        helper?.setOnClickListener(R.id.ll_cotainer,{
            (mContext as Activity).startActivityForResult<UserInfoActivity>(0, "user_id" to  item?.friend_id)
        })

    }
}
