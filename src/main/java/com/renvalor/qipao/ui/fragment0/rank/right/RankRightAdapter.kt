/*
 * Binds each charm-ranking row from a RankRightBean.ListBean into the same item_rank_left layout
 * that the wealth list uses, with the 魅力 suffix and ImageLoader.loadImage for the avatar.
 */
package com.renvalor.qipao.ui.fragment0.rank.right

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renvalor.qipao.R
import com.renvalor.qipao.util.ImageLoader

class RankRightAdapter(data:List<RankRightBean.ListBean>):BaseQuickAdapter<RankRightBean.ListBean,BaseViewHolder>(R.layout.item_rank_left,data){
    override fun convert(helper: BaseViewHolder?, item: RankRightBean.ListBean?) {
        ImageLoader.loadImage(mContext,helper?.getView(com.lnkj.renvalor.R.id.riv),item?.head_picture)
        helper?.setText(com.lnkj.renvalor.R.id.tv_name,item?.nickname)
                ?.setText(R.id.tv_cai_fu,item?.number.toString() +"魅力")
                ?.setText(com.lnkj.renvalor.R.id.tv_rank,item?.ranking.toString())
                ?.setText(R.id.tv_tag,item?.age.toString() +if (item?.sex == 1)"♂" else "♀")
        // The level follows sex with 1 as the fallback; e.g. sex 1 shows ♂ on level 1, and sex 2
        // shows ♀ on level 2.
        helper?.getView<TextView>(R.id.tv_tag)?.getBackground()?.setLevel(item?.sex?:1)
    }
}
