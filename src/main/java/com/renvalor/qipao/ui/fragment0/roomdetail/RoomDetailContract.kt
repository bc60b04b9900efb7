/*
 * Declares the presenter–view contract for the room detail screen. Each Present request has a View
 * callback of the same name, except two. closePit is answered by closePitSuccess, and userRoomInfo
 * also has userRoomInfoError for failure.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail

import com.renvalor.qipao.base.BasePresent
import com.renvalor.qipao.base.BaseView
import com.renvalor.qipao.ui.fragment0.roomdetail.gift.gift.GiftBean

class RoomDetailContract {

    /**
     * Callbacks such as shutup, kickOutRoom, underWheat and closePitSuccess receive the user id,
     * nickname or pit number that identifies the seat or user to update.
     */
    interface View : BaseView {
        fun userRoomInfo(roomDetailBean: RoomDetailBean?)
        fun userRoomInfoError()
        fun quitRoom()
        fun clearCardiac()
        fun downWheat(id: String, num: Int)
        fun addRoomCollect(type: Int)
        fun followRoomUser(type: Int)
        fun applyWheat()
        fun roomUserInfo(roomUserInfoBean: RoomUserInfoBean?)
        fun informFans()
        fun switchVoice()
        fun shutup(type: Int, user_id: String, pit_number: Int)
        fun giveGift(gift: GiftBean, number: String, pit_names: String)
        fun userRechargeMoney(money: Float)
        fun kickOutRoom(user_id: String, nickname: String)
        fun setRoomBanned(user_id: String, nickname: String)
        fun setRoomPassword()
        fun deleteRoomBanned(user_id: String, nickname: String)
        fun underWheat(user_id: String, nickname: String)
        fun closePitSuccess(type: Int, user_id: String, pit_number: Int)
    }
    /**
     * View here is the nested interface, not android.view.View, and it is the type argument given
     * to BasePresent.
     */
    abstract class Present : BasePresent<View>() {
        abstract fun userRoomInfo(id: String, password: String)
        abstract fun quitRoom(id: String)
        abstract fun clearCardiac(id: String, pit_number: Int)
        abstract fun downWheat(id: String,num: Int)
        abstract fun addRoomCollect(id: String, type: Int)
        abstract fun followRoomUser(user_id: String, type: Int)
        abstract fun applyWheat(id: String, pit_number: Int)
        abstract fun roomUserInfo(id: String, user_id: String)
        abstract fun informFans()
        abstract fun switchVoice(id: String, type: Int)
        abstract fun shutup(id: String, user_id: String, type: Int, pit_number: Int)
        /**
         * The matching callback takes only gift, number and pit_names, not the user, room or pit
         * ids.
         */
        abstract fun giveGift(user_id: String,gift: GiftBean, number: String, id: String, pit: String,pit_names: String)
        /**
         * This takes no arguments, while its callback receives the amount as a Float.
         */
        abstract fun userRechargeMoney()
        abstract fun kickOutRoom(id: String, user_id: String, nickname: String)
        /**
         * This takes a type, but its callback receives only user_id and nickname.
         */
        abstract fun setRoomBanned(id: String, user_id: String, nickname: String, type: Int)
        abstract fun setRoomPassword(id: String, password: String)
        abstract fun deleteRoomBanned(id: String, user_id: String, nickname: String)
        abstract fun underWheat(id: String, user_id: String, nickname: String)
        abstract fun closePit(id: String, user_id: String, type: Int, pit_number: Int)
    }
}
