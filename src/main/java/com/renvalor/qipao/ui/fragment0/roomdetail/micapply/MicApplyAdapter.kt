/*
 * Binds each queue entry to a row of item_mic_apply, showing the avatar, nickname, requested mic
 * number, queue position, age and sex badge. The accept and remove buttons are registered as child
 * clicks. As a result, their taps reach the item-child listener that DialogRoomDetailMicApply sets
 * on this adapter.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.micapply

import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renvalor.qipao.R
import com.renvalor.qipao.util.ImageLoader

class MicApplyAdapter(data: List<MicApplyBean>) :
    BaseQuickAdapter<MicApplyBean, BaseViewHolder>(R.layout.item_mic_apply, data) {
    override fun convert(helper: BaseViewHolder?, item: MicApplyBean?) {

        ImageLoader.loadHead(mContext, helper?.getView(com.lnkj.renvalor.R.id.riv), item?.head_picture)

        // The position label is 1-based, e.g. the first row shows "1". The two buttons must be
        // added here for the dialog's child-click handler to receive them.
        helper?.setText(com.lnkj.renvalor.R.id.tv_name, item?.nickname)?.setText(com.lnkj.renvalor.R.id.tv_content, "申请上${item?.pit_number}号麦")?.setText(R.id.tv_position,"${helper.position + 1}")?.addOnClickListener(R.id.btn_up)?.addOnClickListener(R.id.btn_remove)


        // Sex 1 and 2 set their icon and background level; any other value shows no icon and the
        // grey level 0, so a reused row keeps nothing of its previous user.
        when (item?.sex) {
            1 -> {
                helper?.setImageResource(com.lnkj.renvalor.R.id.iv_sex, R.drawable.bang_icon_man)?.setText(com.lnkj.renvalor.R.id.tv_age,item?.age.toString())
                // Setting the level on the row background lets a single drawable show a different
                // look for each sex value.
                helper?.getView<LinearLayout>(com.lnkj.renvalor.R.id.ll_sex)?.background?.level = 1
            }
            2 -> {
                helper?.setImageResource(com.lnkj.renvalor.R.id.iv_sex, R.drawable.bang_icon_women)?.setText(com.lnkj.renvalor.R.id.tv_age,item?.age.toString())
                helper?.getView<LinearLayout>(com.lnkj.renvalor.R.id.ll_sex)?.background?.level = 2
            }
            else -> {
                helper?.setImageResource(com.lnkj.renvalor.R.id.iv_sex, 0)?.setText(com.lnkj.renvalor.R.id.tv_age,item?.age.toString())
                helper?.getView<LinearLayout>(com.lnkj.renvalor.R.id.ll_sex)?.background?.level = 0
            }
        }



    }
}
