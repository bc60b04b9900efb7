/*
 * Binds each wealth-ranking row from a RankBean.ListBean: the avatar through ImageLoader.loadHead,
 * the nickname, the number with the 财富 suffix, the ranking, and the age followed by a gender sign.
 */
package com.renvalor.qipao.ui.fragment0.rank.left

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renvalor.qipao.R
import com.renvalor.qipao.util.ImageLoader

class RankAdapter(data:List<RankBean.ListBean>):BaseQuickAdapter<RankBean.ListBean,BaseViewHolder>(R.layout.item_rank_left,data){
    override fun convert(helper: BaseViewHolder?, item: RankBean.ListBean?) {
        ImageLoader.loadHead(mContext,helper?.getView(com.lnkj.renvalor.R.id.riv),item?.head_picture)
        helper?.setText(com.lnkj.renvalor.R.id.tv_name,item?.nickname)
                ?.setText(R.id.tv_cai_fu,item?.number.toString() +"财富")
                ?.setText(com.lnkj.renvalor.R.id.tv_rank,item?.ranking.toString())
                ?.setText(R.id.tv_tag,item?.age.toString() +if (item?.sex == 1)"♂" else "♀")
        // The background level follows sex and falls back to 1 when it is null; e.g. sex 2 gives ♀
        // and level 2, while a null sex gives ♀ text but level 1.
        helper?.getView<TextView>(R.id.tv_tag)?.getBackground()?.setLevel(item?.sex?:1)
    }

}
