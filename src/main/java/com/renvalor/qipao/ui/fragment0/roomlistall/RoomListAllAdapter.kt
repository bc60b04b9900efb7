/*
 * Binds RoomListBean rows for the all-rooms list: cover image, title, popularity, label and a
 * sex-dependent background. Tapping a row opens the room detail screen with the room id. When the
 * fragment has just inserted a random room, the top row slides in from the right.
 */
package com.renvalor.qipao.ui.fragment0.roomlistall

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renvalor.qipao.R
import com.renvalor.qipao.ui.fragment0.roomdetail.RoomDetailActivity
import com.renvalor.qipao.ui.fragment0.roomlist.RoomListBean
import com.renvalor.qipao.util.ImageLoader
import com.renvalor.qipao.util.LableUtils
import org.jetbrains.anko.startActivity

class RoomListAllAdapter(data: MutableList<RoomListBean>) : BaseQuickAdapter<RoomListBean, BaseViewHolder>(R.layout.item_room_list_all,data) {
    /**
     * 是否执行动画
     */
    var  isAnim:Boolean= false

    override fun convert(helper: BaseViewHolder?, item: RoomListBean?) {
        // Uses the cover picture, falling back to the head picture when the cover is null or
        // empty.
        ImageLoader.loadHead(mContext,helper?.getView<ImageView>(com.lnkj.renvalor.R.id.riv),
            if (item?.cover_picture.isNullOrEmpty()){
                item?.head_picture
            }else{
                item?.cover_picture
            }
        )
        helper?.setText(com.lnkj.renvalor.R.id.tv_title, item?.room_name)?.setText(R.id.tv_hot, item?.popularity.toString())
        LableUtils().setlable(item?.label_name,helper?.getView<TextView>(R.id.tv_lable))

        // Only sex 2 gets the red background; every other value, including a null item or sex,
        // gets blue.
        when(item?.sex){
            2->{
                helper?.getView<ViewGroup>(R.id.cl)?.setBackgroundResource(R.drawable.home_icon_red)
            }
            else->{
                helper?.getView<ViewGroup>(R.id.cl)?.setBackgroundResource(R.drawable.home_icon_blue)
            }
        }
        // 点击事件
        helper?.setOnClickListener(R.id.ll_cotainer, View.OnClickListener {
            mContext.startActivity<RoomDetailActivity>("id" to item?.room_id)
        })

        // 动画：第一项从右侧滑入
        if (helper != null && helper.position==0&&isAnim){

            var cont=helper.getView<ViewGroup>(R.id.ll_cotainer)

            // Moves horizontally from one full parent width to the right back to its own place,
            // with no vertical movement, at a constant speed over 1000 ms.
            var animation= TranslateAnimation(Animation.RELATIVE_TO_PARENT,1.0f,Animation.RELATIVE_TO_PARENT,0.0f,
                Animation.RELATIVE_TO_PARENT,0.0f,Animation.RELATIVE_TO_PARENT,0.0f)
            animation.setInterpolator(LinearInterpolator())
            animation.setDuration(1000)
            var  animationSet= AnimationSet(true)
            animationSet.setAnimationListener(object : Animation.AnimationListener{
                override fun onAnimationRepeat(p0: Animation?) {
                }
                override fun onAnimationEnd(p0: Animation?) {
                }
                override fun onAnimationStart(p0: Animation?) {
                }
            })
            animationSet.addAnimation(animation)
            cont.startAnimation(animationSet)
        }

    }

}
