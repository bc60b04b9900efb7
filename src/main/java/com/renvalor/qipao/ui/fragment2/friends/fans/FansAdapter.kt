/*
 * Binds each FansBean to an item_friend row: avatar, name, signature, a sex badge with age, an
 * online room preview, a rank level strip, and a tap target that opens the user's profile.
 * BaseQuickAdapter calls convert for each row it shows and reuses row views, so every branch sets
 * the icon, age text and background level again rather than leaving earlier values in place.
 */
package com.renvalor.qipao.ui.fragment2.friends.fans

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

import org.jetbrains.anko.internals.AnkoInternals

class FansAdapter(data: MutableList<FansBean>) : BaseQuickAdapter<FansBean, BaseViewHolder>(R.layout.item_friend,data) {
    override fun convert(helper: BaseViewHolder?, item: FansBean?) {
        ImageLoader.loadHead(mContext, helper?.getView(com.lnkj.renvalor.R.id.riv), item?.head_picture)

        helper?.setText(com.lnkj.renvalor.R.id.tv_name, item?.nickname)
                ?.setText(com.lnkj.renvalor.R.id.tv_content, item?.signature)
        // Sex 1 and 2 set the sex icon, the age and the background level. Any other value clears
        // the icon and shows the plain background.
        when (item?.sex) {
            1 -> {
                helper?.setImageResource(com.lnkj.renvalor.R.id.iv_sex, R.drawable.bang_icon_man)
                        ?.setText(com.lnkj.renvalor.R.id.tv_age, item.age.toString())
                // The drawable level follows the sex value (1 here, 2 for women, 0 otherwise);
                // what each level looks like depends on the ll_sex background drawable.
                helper?.getView<LinearLayout>(com.lnkj.renvalor.R.id.ll_sex)?.background?.level = 1


            }
            2 -> {
                helper?.setImageResource(com.lnkj.renvalor.R.id.iv_sex, R.drawable.bang_icon_women)
                        ?.setText(com.lnkj.renvalor.R.id.tv_age, item.age.toString())
                helper?.getView<LinearLayout>(com.lnkj.renvalor.R.id.ll_sex)?.background?.level = 2
            }
            else -> {
                helper?.setImageResource(com.lnkj.renvalor.R.id.iv_sex, 0)
                        ?.setText(com.lnkj.renvalor.R.id.tv_age, item?.age.toString())
                helper?.getView<LinearLayout>(com.lnkj.renvalor.R.id.ll_sex)?.background?.level = 0
            }
        }
        // Any on_line value other than 1, including null, counts as offline and hides the room
        // preview.
        if (item?.on_line != 1) {
            helper?.getView<View>(com.lnkj.renvalor.R.id.cl_room)?.visibility = View.GONE
        } else {
            helper?.getView<View>(com.lnkj.renvalor.R.id.cl_room)?.visibility = View.VISIBLE
            // Prefers the room cover picture; when it is null or empty, for example cover_picture
            // = "", the room_info head_picture is loaded instead.
            ImageLoader.loadHead(mContext, helper?.getView<ImageView>(R.id.riv_room), if (item?.room_info?.cover_picture.isNullOrEmpty()) item?.room_info?.head_picture else item?.room_info?.cover_picture)
        }

        // Clicks on the room area are consumed without any action
        helper?.setOnClickListener(com.lnkj.renvalor.R.id.cl_room, object : View.OnClickListener {
            override fun onClick(v: View?) {
            }

        })
        // A fresh LevelUtils gets the rank id and the three level views on every bind.
        LevelUtils().setlevel(item?.rank_id, helper?.getView<LinearLayout>(com.lnkj.renvalor.R.id.ll_level), helper?.getView<ImageView>(com.lnkj.renvalor.R.id.iv_level), helper?.getView<TextView>(com.lnkj.renvalor.R.id.tv_level))

        helper?.setOnClickListener(R.id.ll_cotainer, object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Starts UserInfoActivity for result with request code 0 and the row's user_id
                // under "user_id"; mContext must be an Activity, or the cast throws.
                AnkoInternals.internalStartActivityForResult(mContext as Activity, UserInfoActivity::class.java, 0, arrayOf("user_id" to item?.user_id))
            }
        })
    }
}
