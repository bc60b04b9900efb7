/*
 * Binds an online user row: avatar, nickname, a 1-based rank from the adapter position, and a sex
 * badge. The badge's icon, age text and background level depend on the sex value.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.onlineuser

import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renvalor.qipao.R
import com.renvalor.qipao.util.ImageLoader

class OnlineUserAdapter(data: MutableList<OnlineUserBean>) : BaseQuickAdapter<OnlineUserBean, BaseViewHolder>(R.layout.item_online_user, data) {
    override fun convert(helper: BaseViewHolder?, item: OnlineUserBean?) {
        ImageLoader.loadHead(mContext, helper?.getView(com.lnkj.renvalor.R.id.riv), item?.head_picture)
        helper?.setText(com.lnkj.renvalor.R.id.tv_name, item?.nickname)
                ?.setText(R.id.tv_position, (helper.position + 1).toString())
        // Other sex values show no icon and the grey background, so a reused row keeps nothing of
        // its previous user.
        when (item?.sex) {
            1 -> {
                helper?.setImageResource(com.lnkj.renvalor.R.id.iv_sex, R.drawable.bang_icon_man)
                        ?.setText(com.lnkj.renvalor.R.id.tv_age, (item?.age ?: 0).toString())
                // Sets level 1 on the badge background so a level-based drawable can pick the look
                // for sex 1; sex 2 uses level 2 below.
                helper?.getView<LinearLayout>(com.lnkj.renvalor.R.id.ll_sex)?.background?.level = 1
            }
            2 -> {
                helper?.setImageResource(com.lnkj.renvalor.R.id.iv_sex, R.drawable.bang_icon_women)
                        ?.setText(com.lnkj.renvalor.R.id.tv_age, (item?.age ?: 0).toString())
                helper?.getView<LinearLayout>(com.lnkj.renvalor.R.id.ll_sex)?.background?.level = 2
            }
            else -> {
                helper?.setImageResource(com.lnkj.renvalor.R.id.iv_sex, 0)
                        ?.setText(com.lnkj.renvalor.R.id.tv_age, (item?.age ?: 0).toString())
                helper?.getView<LinearLayout>(com.lnkj.renvalor.R.id.ll_sex)?.background?.level = 0
            }
        }
    }
}
