/*
 * Declares the MVP contract for the first home tab. It pairs each presenter request (banner, room
 * types, trumpet announcement) with the view method that receives its parsed result, and either
 * result may be null.
 */
package com.renvalor.qipao.ui.fragment0

import com.renvalor.qipao.base.BasePresent
import com.renvalor.qipao.base.BaseView
import com.renvalor.qipao.ui.fragment0.roomdetail.RoomDetailBean

class Index0Contract {
    interface View: BaseView{
        /**首页banner*/
        fun indexCarousel(datas:List<BannerBean>?)
        /**房间类型*/
        fun roomTypeList(roomTypes: List<RoomTypeBean>?)
        /**喇叭*/
        fun trumpet(trumpetBean: RoomDetailBean?)
    }
    abstract class Present: BasePresent<View>(){
        /**首页banner*/
        abstract fun  indexCarousel()
        /**房间类型*/
        abstract fun  roomTypeList()
        /**喇叭*/
        abstract fun  trumpet()
    }
}
