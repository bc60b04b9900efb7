/*
 * Binds each blacklisted user to a row: avatar through ImageLoader, nickname, signature, age and a
 * sex badge. The delete button is registered as a child click, so the activity's item-child
 * listener receives the tap together with the row position.
 */
package com.renvalor.qipao.ui.fragment2.setting.blacklist

import android.widget.ImageView
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renvalor.qipao.R
import com.renvalor.qipao.util.ImageLoader

class BlackListAdapter(data: List<BlackListBean>) :
    BaseQuickAdapter<BlackListBean, BaseViewHolder>(R.layout.item_black_list, data) {
    override fun convert(helper: BaseViewHolder?, item: BlackListBean?) {
        ImageLoader.loadHead(mContext, helper?.getView<ImageView>(R.id.riv),item?.head_picture)
        helper?.setText(R.id.tv_name, item?.nickname)
            ?.setText(R.id.tv_sign, item?.signature)
            ?.addOnClickListener(R.id.btn_delete)

        // Sex values 1 and 2 set the icon, age and background; any other value clears the icon
        // and shows the plain background, so a recycled holder keeps nothing of its last row.
        when (item?.sex) {
            1 -> {
                helper?.setImageResource(R.id.iv_sex, R.drawable.bang_icon_man)
                    ?.setText(R.id.tv_age, item?.age?.toString() ?: "")
                // The ll_sex background's drawable level picks its look: 1 for sex 1, 2 for sex 2
                // and 0 otherwise. This only changes anything if that background drawable reacts
                // to its level.
                helper?.getView<LinearLayout>(R.id.ll_sex)?.background?.level = 1
            }
            2 -> {
                helper?.setImageResource(R.id.iv_sex, R.drawable.bang_icon_women)
                    ?.setText(R.id.tv_age, item?.age?.toString() ?: "")
                helper?.getView<LinearLayout>(R.id.ll_sex)?.background?.level = 2

            }
            else -> {
                // Resource id 0 removes the sex icon; the age is still shown, or left blank when
                // it is null.
                helper?.setImageResource(R.id.iv_sex, 0)
                    ?.setText(R.id.tv_age, item?.age?.toString() ?: "")
                helper?.getView<LinearLayout>(R.id.ll_sex)?.background?.level = 0
            }
        }

    }

}
