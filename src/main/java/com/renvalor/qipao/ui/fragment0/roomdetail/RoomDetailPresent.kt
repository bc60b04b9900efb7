package com.renvalor.qipao.ui.fragment0.roomdetail

import com.alibaba.fastjson.JSON
import com.renvalor.qipao.net.ApiException
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils
import com.renvalor.qipao.ui.fragment0.roomdetail.gift.gift.GiftBean
import com.renvalor.qipao.util.utilcode.ToastUtils

/**
 * Each request posts to one UrlUtils endpoint; the server's message is shown, and on success the
 * matching view callback runs. A refused request shows the server's message only.
 */
class RoomDetailPresent : RoomDetailContract.Present() {

    private fun post(url: String, params: Map<String, Any?>, failed: () -> Unit = {}, done: (Any?) -> Unit) {
        Net.post(mContext, url, params, object : Net.Callback(mContext, true) {
            override fun onMessage(status: Int, msg: String) {
                if (status == 1 || status == 3) ToastUtils.showShort(msg)
            }

            override fun onSuccess(t: Any?) {
                done(t)
            }

            override fun onError(apiException: Throwable?) {
                failed()
            }
        })
    }

    /**
     * Enters the room. A locked room refuses with status 2 when the password is missing or wrong,
     * which asks for it; any other refusal gives up on the room.
     */
    override fun userRoomInfo(id: String, password: String) {
        Net.post(mContext, UrlUtils().userRoomInfo, mapOf("id" to id, "password" to password), object : Net.Callback(mContext, false) {
            override fun onSuccess(t: Any?) {
                mView?.userRoomInfo(JSON.parseObject(JSON.toJSONString(t), RoomDetailBean::class.java))
            }

            override fun onError(apiException: Throwable?) {
                if ((apiException as? ApiException)?.code == 2) mView?.userRoomInfoError() else mView?.onError()
            }
        })
    }

    override fun quitRoom(id: String) = post(UrlUtils().quitRoom, mapOf("id" to id), { mView?.onError() }) { mView?.quitRoom() }

    override fun clearCardiac(id: String, pit_number: Int) =
        post(UrlUtils().clearCardiac, mapOf("id" to id, "pit_number" to pit_number)) { mView?.clearCardiac() }

    override fun downWheat(id: String, num: Int) = post(UrlUtils().downWheat, mapOf("id" to id, "pit_number" to num)) { mView?.downWheat(id, num) }

    /** type 1 collects the room, 2 uncollects it. */
    override fun addRoomCollect(id: String, type: Int) = post(UrlUtils().addRoomCollect, mapOf("id" to id, "type" to type)) { mView?.addRoomCollect(type) }

    /** type 1 follows the user, 2 unfollows. */
    override fun followRoomUser(user_id: String, type: Int) =
        post(UrlUtils().followRoomUser, mapOf("user_id" to user_id, "type" to type)) { mView?.followRoomUser(type) }

    override fun applyWheat(id: String, pit_number: Int) = post(UrlUtils().applyWheat, mapOf("id" to id, "pit_number" to pit_number)) { mView?.applyWheat() }

    override fun roomUserInfo(id: String, user_id: String) {
        Net.post(mContext, UrlUtils().roomUserInfo, mapOf("id" to id, "user_id" to user_id), object : Net.Callback(mContext, false) {
            override fun onSuccess(t: Any?) {
                mView?.roomUserInfo(JSON.parseObject(JSON.toJSONString(t), RoomUserInfoBean::class.java))
            }

            override fun onError(apiException: Throwable?) {
            }
        })
    }

    override fun informFans() = post(UrlUtils().informFans, mapOf()) { mView?.informFans() }

    /** type 1 turns the user's own mic on, 2 off. */
    override fun switchVoice(id: String, type: Int) = post(UrlUtils().switchVoice, mapOf("id" to id, "type" to type)) { mView?.switchVoice() }

    /** type 1 mutes the seat, 2 unmutes it. */
    override fun shutup(id: String, user_id: String, type: Int, pit_number: Int) =
        post(UrlUtils().shutup, mapOf("id" to id, "user_id" to user_id, "type" to type, "pit_number" to pit_number)) { mView?.shutup(type, user_id, pit_number) }

    override fun giveGift(user_id: String, gift: GiftBean, number: String, id: String, pit: String, pit_names: String) =
        post(UrlUtils().giveGifts, mapOf("user_id" to user_id, "gift_id" to gift.id, "number" to number, "type" to 1, "room_id" to id, "pits" to pit)) {
            mView?.giveGift(gift, number, pit_names)
        }

    /** Reads the user's balance. */
    override fun userRechargeMoney() = post(UrlUtils().userMoney, mapOf()) { mView?.userRechargeMoney(it.toString().toFloat()) }

    override fun kickOutRoom(id: String, user_id: String, nickname: String) =
        post(UrlUtils().kickOutRoom, mapOf("id" to id, "user_id" to user_id)) { mView?.kickOutRoom(user_id, nickname) }

    /** type 1 bans the user from the chat, 2 lifts the ban. */
    override fun setRoomBanned(id: String, user_id: String, nickname: String, type: Int) =
        post(UrlUtils().setRoomBanned, mapOf("id" to id, "user_id" to user_id, "type" to type)) { mView?.setRoomBanned(user_id, nickname) }

    /** An empty password unlocks the room. */
    override fun setRoomPassword(id: String, password: String) = post(UrlUtils().setRoomPassword, mapOf("id" to id, "password" to password)) { mView?.setRoomPassword() }

    override fun deleteRoomBanned(id: String, user_id: String, nickname: String) =
        post(UrlUtils().deleteRoomBanned, mapOf("id" to id, "user_id" to user_id)) { mView?.deleteRoomBanned(user_id, nickname) }

    override fun underWheat(id: String, user_id: String, nickname: String) =
        post(UrlUtils().underWheat, mapOf("id" to id, "user_id" to user_id)) { mView?.underWheat(user_id, nickname) }

    /** type 1 locks the seat (its user leaves it), 2 unlocks it. */
    override fun closePit(id: String, user_id: String, type: Int, pit_number: Int) =
        post(UrlUtils().closePit, mapOf("id" to id, "user_id" to user_id, "type" to type, "pit_number" to pit_number)) { mView?.closePitSuccess(type, user_id, pit_number) }
}
