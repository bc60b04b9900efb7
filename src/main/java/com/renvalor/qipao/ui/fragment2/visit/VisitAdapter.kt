/*
 * Binds each VisitBean to an item_visit row. It fills the avatar, nickname, signature and time,
 * then a sex badge whose icon and background drawable level depend on sex. The rank icon and text
 * are set through LevelUtils. Tapping the row container routes by ARouter to
 * "/me/UserInfoxActivity" with the visitor's user_id.
 */
package com.renvalor.qipao.ui.fragment2.visit

import android.view.View
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renvalor.qipao.R
import com.renvalor.qipao.util.ImageLoader
import com.renvalor.qipao.util.LevelUtils

import com.alibaba.android.arouter.launcher.ARouter

class VisitAdapter (data: MutableList<VisitBean>) : BaseQuickAdapter<VisitBean, BaseViewHolder>(R.layout.item_visit,data){
    override fun convert(helper: BaseViewHolder?, item: VisitBean?) {
        // A null item passes null fields through, and the row's text views receive null.
        ImageLoader.loadImage(mContext, helper?.getView(R.id.riv),item?.head_picture)

        helper?.setText(R.id.tv_name, item?.nickname)
            ?.setText(R.id.tv_content, item?.signature)
            ?.setText(R.id.tv_time, item?.add_time)

        // Sex 1 or 2 sets the icon, age and ll_sex background level; any other value clears the icon
        // and shows the plain background.
        when(item?.sex){
            1 -> helper?.setImageResource(R.id.iv_sex, R.drawable.bang_icon_man)
                ?.setText(R.id.tv_age, item?.age.toString())
                ?.getView<LinearLayout>(R.id.ll_sex)?.background?.level = 1
            2 -> helper?.setImageResource(R.id.iv_sex, R.drawable.bang_icon_women)
                ?.setText(R.id.tv_age, item?.age.toString())
                ?.getView<LinearLayout>(R.id.ll_sex)?.background?.level = 2
            else -> helper?.setImageResource(R.id.iv_sex, 0)
                ?.setText(R.id.tv_age, item?.age.toString())
                ?.getView<LinearLayout>(R.id.ll_sex)?.background?.level = 0
        }
        //设置等级
        LevelUtils().setlevel(item?.rank_id, helper?.getView(R.id.ll_level), helper?.getView(R.id.iv_level),helper?.getView(R.id.tv_level))
        // The listener is set again on every bind and captures this row's item, so a recycled row
        // opens the visitor it now shows.
        helper?.setOnClickListener(R.id.ll_cotainer, View.OnClickListener {
            ARouter.getInstance().build("/me/UserInfoxActivity")
                .withString("userId",item?.user_id)
                .navigation()
        })
    }
}
