/*
 * Runs a voice room: initAll reads the room id and password, builds a four-column seat grid, joins
 * the room socket and registers for EventBus, then processLogic asks RoomDetailPresent for the
 * room. Each user action goes to the presenter, and its success callback here tells the room
 * socket and calls refresh(), which reloads the room through userRoomInfo. userRoomInfo keeps bean
 * and mySeat, the state the menus and seat clicks read. Socket events arrive between register in
 * initAll and unregister in onDestroy, and feed the same refresh or leave paths.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail

import android.os.Bundle
import android.app.Activity
import android.content.Intent
import android.support.v7.widget.GridLayoutManager
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import com.alibaba.fastjson.JSON
import com.renvalor.qipao.MyApplication
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseActivity
import com.renvalor.qipao.ui.fragment0.rankroom.RankRoomActivity
import com.renvalor.qipao.ui.fragment0.roomdetail.egg.EggActivity
import com.renvalor.qipao.ui.fragment0.roomdetail.gift.FragmentRoomDetailGift3
import com.renvalor.qipao.ui.fragment0.roomdetail.gift.gift.GiftBean
import com.renvalor.qipao.ui.fragment0.roomdetail.micapply.DialogRoomDetailMicApply
import com.renvalor.qipao.ui.fragment0.roomdetail.micsetting.MicSettingActivity
import com.renvalor.qipao.ui.fragment0.roomdetail.onlineuser.DialogRoomDetailOnlineUser
import com.renvalor.qipao.ui.fragment0.roomdetail.reprot.ReportActivity
import com.renvalor.qipao.ui.fragment0.roomdetail.roominfo.RoomInfoActivity
import com.renvalor.qipao.ui.fragment0.roomdetail.userinfo.UserInfoActivity
import com.renvalor.qipao.ui.fragment1.trans.TransEaseChatFragment
import com.renvalor.qipao.util.ImageLoader
import com.renvalor.qipao.util.utilcode.ToastUtils
import com.renvalor.xqipao.data.WebSockerModel
import com.renvalor.xqipao.data.even.KickOutRoomEvent
import com.renvalor.xqipao.data.even.RoomBannedEvent
import com.renvalor.xqipao.data.even.RoomIfoEvent
import com.renvalor.xqipao.data.even.RoomManagerEvent
import com.renvalor.xqipao.data.even.WebSocketEvent
import com.renvalor.xqipao.utils.WebSocketUtils
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import kotlinx.android.synthetic.main.activity_room_detail.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

/**
 * The voice room (extras "id", and "password" for a locked one): the host seat 9 above seats 1–8, the public chat, and menus by role.
 * Each change made here is told to the others in the room through the room socket; a change they
 * tell reloads the room.
 */
class RoomDetailActivity : BaseActivity<RoomDetailContract.Present>(), RoomDetailContract.View,
    FragmentRoomDetailGift3.OnFragmentInteractionListener {
    /**
     * Room id from the "id" extra, empty when the extra is absent; every request and socket call
     * here sends it.
     */
    var id = ""
    /**
     * Sent with every userRoomInfo; userRoomInfoError overwrites it with what was typed, so later
     * refreshes reuse it.
     */
    var password = ""
    /**
     * Last room answer; null until the first userRoomInfo, which uses that to do its one-time
     * joins, and onRoomChanged ignores events while it is null.
     */
    var bean: RoomDetailBean? = null
    var adapter: RoomDetailAdapter? = null
    var chat: TransEaseChatFragment? = null
    var mRtcEngine: RtcEngine? = null
    /**
     * Speakerphone state toggled by the menu's tv_change and passed to every menu dialog.
     */
    var enableSpeakerphone = true
    /** The seat the signed-in user is on (0 none), as last shown. */
    var mySeat = 0

    override fun getMPresenter() = RoomDetailPresent().apply { attachView(this@RoomDetailActivity) }

    override fun getLayoutRes() = R.layout.activity_room_detail

    override fun initAll() {
        id = intent.getStringExtra("id") ?: ""
        password = intent.getStringExtra("password") ?: ""
        rv.layoutManager = GridLayoutManager(this, 4).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Position 0 spans all four columns, so after the sort in userRoomInfo the host
                // seat has its own row and seats 1–8 fill two rows of four.
                override fun getSpanSize(position: Int) = if (position == 0) 4 else 1
            }
        }
        adapter = RoomDetailAdapter(mutableListOf())
        adapter?.bindToRecyclerView(rv)
        // One engine per screen, released by the static destroy in onDestroy.
        mRtcEngine = RtcEngine.create(this, "", object : IRtcEngineEventHandler() {})
        // Must come before any socket event is expected; onDestroy unregisters.
        EventBus.getDefault().register(this)
        WebSocketUtils.getInstance().initSocket()
    }

    override fun setListener() {
        iv_back.setOnClickListener { onBackPressed() }
        iv_close.setOnClickListener { DialogRoomDetailClose(this) { onClose(it) }.show() }
        iv_more.setOnClickListener { showMenu() }
        tv_collect.setOnClickListener { collect() }
        tv_online.setOnClickListener { showOnline() }
        tv_popularity.setOnClickListener { startActivity<RankRoomActivity>("id" to id) }
        iv_gift.setOnClickListener { showGift("", "") }
        iv_egg.setOnClickListener { startActivity<EggActivity>() }
        // voice 1 means my mic is on, so 1 asks for 2 (off) and anything else, including not
        // seated (mine() null), asks for 1.
        iv_voice.setOnClickListener { mPresenter?.switchVoice(id, if (mine()?.voice == 1) 2 else 1) }
        btn_send.setOnClickListener {
            // is_banned comes from the server or from onBanned; a banned user gets a toast and
            // nothing is sent. The role defaults to 3 before the room loads.
            if (bean?.is_banned == 1) {
                ToastUtils.showShort("你已被禁言")
            } else if (et_message.text.isNotBlank()) {
                chat?.sendText(et_message.text.toString(), bean?.role ?: 3)
                et_message.setText("")
            }
        }
        adapter?.setOnItemChildClickListener { _, _, position -> adapter?.getItem(position)?.let { onSeat(it) } }
    }

    override fun processLogic() {
        mPresenter?.userRoomInfo(id, password)
    }

    /**
     * Back does not finish directly: the quit request's success runs quitRoom(), and its failure
     * runs onError(); both finish the screen.
     */
    override fun onBackPressed() {
        mPresenter?.quitRoom(id)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        RtcEngine.destroy()
        super.onDestroy()
    }

    /**
     * Reloads with the stored password; the answer lands in userRoomInfo.
     */
    fun refresh() = mPresenter?.userRoomInfo(id, password)

    fun me(): String = MyApplication.getInstance().user.user_id

    fun mine() = bean?.house_pit?.find { it.user_id == me() }

    /**
     * Collected (1) sends type 2 to uncollect; otherwise type 1.
     */
    fun collect() = mPresenter?.addRoomCollect(id, if (bean?.is_collect == 1) 2 else 1)

    /**
     * Seat 9 gets the host name; any other number n reads as "n号麦", e.g. 3 gives "3号麦".
     */
    fun pitName(pit: Int) = if (pit == 9) "主持麦" else "${pit}号麦"

    /** An empty seat is taken, or for an owner or admin already seated, offers its menu; a user's seat shows their card. */
    fun onSeat(pit: RoomDetailBean.HousePitBean) {
        // A missing seat number is sent as 0.
        val number = pit.pit_number ?: 0
        when {
            // An empty seat is applied for by a visitor (role 3) or by anyone not seated; only an
            // owner or admin who is already seated gets the empty-seat menu. Example: an admin on
            // seat 2 tapping empty seat 5 sees the menu; the same admin unseated applies for seat
            // 5.
            pit.user_id.isNullOrEmpty() -> if (bean?.role == 3 || mySeat == 0) {
                mPresenter?.applyWheat(id, number)
            } else {
                DialogRoomDetailClickEmptyPit(this, pit.shutup) {
                    when (it) {
                        R.id.tv_clear_xin_dong -> mPresenter?.clearCardiac(id, number)
                        // Seat mute toggles: shutup 1 sends type 2 to unmute, anything else sends
                        // 1; the user id is empty because the seat is free.
                        R.id.tv_jin_mai -> mPresenter?.shutup(id, "", if (pit.shutup == 1) 2 else 1, number)
                    }
                }.show()
            }
            // My own seat opens my card; any other user's card is fetched first and shown in
            // roomUserInfo.
            pit.user_id == me() -> showMyCard()
            else -> mPresenter?.roomUserInfo(id, pit.user_id!!)
        }
    }

    /** My card: leave my seat, or when not seated take the first free numbered seat. */
    fun showMyCard() {
        val seat = if (mySeat == 0) -1 else mySeat
        DialogRoomDetailUserInfoMy(this, seat) {
            when (it) {
                R.id.riv -> startActivity<UserInfoActivity>("user_id" to me())
                R.id.tv_clear -> mPresenter?.clearCardiac(id, seat)
                R.id.tv_mic_up -> if (seat == -1) {
                    // Takes the first free seat in the server's list order (not the sorted grid
                    // order), skipping host seat 9; if all eight are taken nothing is sent.
                    bean?.house_pit?.find { p -> p.user_id.isNullOrEmpty() && p.pit_number != 9 }?.let { p -> mPresenter?.applyWheat(id, p.pit_number ?: 0) }
                } else {
                    mPresenter?.downWheat(id, seat)
                }
            }
        }.show()
    }

    /** The gift panel, to user_id (a comma list; empty: picked from the seats in the panel). */
    fun showGift(user_id: String, nickname: String) = FragmentRoomDetailGift3().apply {
        // The panel gets the room, the target and the chat room id; it reports a gift back through
        // onFragmentInteraction.
        arguments = Bundle().apply {
            putString("id", this@RoomDetailActivity.id)
            putString("user_id", user_id)
            putString("nickname", nickname)
            putString("chatrooms", bean?.chatrooms)
        }
    }.show(supportFragmentManager, "gift")

    /**
     * The panel's callback plays the gift animation and refreshes; the user_id list is passed as
     * pit_names.
     */
    override fun onFragmentInteraction(user_id: String, gift: GiftBean, number: String) = giveGift(gift, number, user_id)

    /**
     * Picking myself in the online list opens my card; anyone else's card is fetched.
     */
    fun showOnline() = DialogRoomDetailOnlineUser(this, id) { if (it == me()) showMyCard() else mPresenter?.roomUserInfo(id, it) }.show()

    fun showMenu() {
        // Before the first room answer the menu does nothing.
        val room = bean ?: return
        when (room.role) {
            // Role 1 gets the owner menu, 2 the admin menu, and any other role the user menu; only
            // the owner menu is not given is_collect.
            1 -> DialogRoomDetailOwner(this, id, enableSpeakerphone, room.is_password) { onMenu(it) }.show()
            2 -> DialogRoomDetailAdmin(this, id, room.is_collect, enableSpeakerphone, room.is_password) { onMenu(it) }.show()
            else -> DialogRoomDetailUser(this, room.is_collect, enableSpeakerphone) { onMenu(it) }.show()
        }
    }

    fun onMenu(view: Int) {
        when (view) {
            R.id.tv_leave_room -> mPresenter?.quitRoom(id)
            R.id.tv_change -> {
                enableSpeakerphone = !enableSpeakerphone
                // Keeps the engine in step with the flag that the menus show.
                mRtcEngine?.setEnableSpeakerphone(enableSpeakerphone)
            }
            R.id.tv_mic_apply -> DialogRoomDetailMicApply(this, id) {
                // A non-empty result means an applicant was accepted, so the room socket is told;
                // the room reloads either way.
                if (it.isNotEmpty()) WebSocketUtils.getInstance().agreeApply(id)
                refresh()
            }.show()
            R.id.tv_broadcast_fans -> mPresenter?.informFans()
            R.id.tv_online_user -> showOnline()
            // A locked room is unlocked by sending an empty password; an open room first asks for
            // a new one.
            R.id.tv_room_lock -> if (bean?.is_password == 1) {
                mPresenter?.setRoomPassword(id, "")
            } else {
                DialogRoomDetailSetPwd(this) { mPresenter?.setRoomPassword(id, it) }.show()
            }
            // Request codes 1 and 2 come back in onActivityResult; before load, role defaults to
            // 3, and wheat and cardiac default to 1.
            R.id.tv_room_info -> startActivityForResult<RoomInfoActivity>(1, "id" to id, "role" to (bean?.role ?: 3))
            R.id.tv_mic_setting -> startActivityForResult<MicSettingActivity>(2, "id" to id, "wheat" to (bean?.wheat ?: 1), "cardiac" to (bean?.cardiac ?: 1))
            R.id.tv_collect_room -> collect()
            R.id.tv_report_room -> startActivity<ReportActivity>("id" to id)
        }
    }

    fun onClose(view: Int) {
        when (view) {
            R.id.tv0 -> mPresenter?.quitRoom(id)
            // Sends the app to the background without leaving: the socket group, chat and voice
            // channel stay joined.
            R.id.tv1 -> moveTaskToBack(true)
            R.id.tv2 -> startActivity<ReportActivity>("id" to id)
            R.id.tv3 -> DialogRoomDetailPlay(this, bean?.playing ?: "").show()
        }
    }

    override fun userRoomInfo(roomDetailBean: RoomDetailBean?) {
        // A null answer is ignored, leaving the screen as it was.
        val room = roomDetailBean ?: return
        // First answer only: attach the chat for the room's chatrooms id, post the entry message,
        // join the socket group, and join the voice channel as my numeric user id.
        if (bean == null) {
            chat = TransEaseChatFragment.newInstance(room.chatrooms ?: "")
            supportFragmentManager.beginTransaction().replace(R.id.fl_chat, chat!!).commitAllowingStateLoss()
            chat?.sendActionMessage("进入了房间")
            WebSocketUtils.getInstance().joinGroup(id)
            mRtcEngine?.joinChannel(null, id, "", me().toInt())
        }
        // bean must be replaced before mine() below reads it.
        bean = room
        tv_room_name.text = room.room_name
        tv_room_id.text = "ID:${room.room_id}"
        tv_popularity.text = room.popularity
        tv_online.text = "在线${room.online_num}人"
        tv_collect.text = if (room.is_collect == 1) "已收藏" else "收藏"
        // Seat 9 sorts with key 0 and the others by number, so the order is 9, 1, 2 … 8; a null
        // pit_number sorts first. Position 0 is the full-width row set in initAll.
        adapter?.setNewData(room.house_pit?.sortedBy { if (it.pit_number == 9) 0 else it.pit_number }?.toMutableList())
        val pit = mine()
        val seat = pit?.pit_number ?: 0
        // Only when my seat changes: switch the voice role and post a message that uses the old
        // seat when leaving. Example: mySeat 3, new seat 0 gives audience and "下了3号麦"; moving from
        // 3 to 5 stays broadcaster and posts "上了5号麦".
        if (seat != mySeat) {
            mRtcEngine?.setClientRole(if (seat == 0) IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_AUDIENCE else IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_BROADCASTER)
            chat?.sendActionMessage(if (seat == 0) "下了${pitName(mySeat)}" else "上了${pitName(seat)}")
            mySeat = seat
        }
        // The mic button shows only while seated and is selected when voice is 1.
        iv_voice.visibility = if (seat == 0) View.GONE else View.VISIBLE
        iv_voice.isSelected = pit?.voice == 1
        // Local audio is sent only when my voice is 1 and the seat is not muted; unseated, pit is
        // null, so it is muted.
        mRtcEngine?.muteLocalAudioStream(pit?.voice != 1 || pit.shutup == 1)
    }

    /** The room is locked: ask for its password, then enter again. */
    override fun userRoomInfoError() {
        // Stores the typed password and enters again; a wrong one fails with status 2 and asks
        // again.
        DialogRoomDetailInputPwd(this) {
            password = it
            refresh()
        }.show()
    }

    /** Leaves the room: its socket group, chat room and voice channel. */
    override fun quitRoom() {
        // Runs after the server accepts the quit, or directly from onKickedOut.
        WebSocketUtils.getInstance().leaveGroup(id)
        chat?.leaveChatRoom()
        mRtcEngine?.leaveChannel()
        finish()
    }

    override fun clearCardiac() {
        // Each success callback below first tells the room socket so the others reload, then
        // refreshes this screen.
        WebSocketUtils.getInstance().clearCardiac(id)
        refresh()
    }

    override fun downWheat(id: String, num: Int) {
        WebSocketUtils.getInstance().downWheat(id)
        refresh()
    }

    override fun addRoomCollect(type: Int) {
        // Updates locally without a refresh: type 1 sets is_collect to 1, anything else to 0.
        bean?.is_collect = if (type == 1) 1 else 0
        tv_collect.text = if (type == 1) "已收藏" else "收藏"
    }

    override fun followRoomUser(type: Int) {
    }

    override fun applyWheat() {
        WebSocketUtils.getInstance().applyWheat(id)
        refresh()
    }

    /** Another user's card; its actions act on them. */
    override fun roomUserInfo(roomUserInfoBean: RoomUserInfoBean?) {
        // A null card is ignored; missing fields fall back to empty strings and seat 0.
        val user = roomUserInfoBean ?: return
        val uid = user.user_id ?: ""
        val nickname = user.nickname ?: ""
        val pit = user.pit ?: 0
        // The dialog gets my role (3 before load) and my seat, along with the user.
        DialogRoomDetailUserInfo(this, bean?.role ?: 3, mySeat, user) {
            when (it) {
                R.id.riv -> startActivity<UserInfoActivity>("user_id" to uid)
                // The ban toggles: banned 1 lifts it, anything else sets it with type 1.
                R.id.tv_jin_yan, R.id.tv_jin_yan2 -> if (user.banned == 1) mPresenter?.deleteRoomBanned(id, uid, nickname) else mPresenter?.setRoomBanned(id, uid, nickname, 1)
                R.id.tv_xia_mai, R.id.tv_xia_mai2 -> mPresenter?.underWheat(id, uid, nickname)
                R.id.tv_ti_ren, R.id.tv_ti_ren2 -> mPresenter?.kickOutRoom(id, uid, nickname)
                // Clearing hearts, muting and locking act on the user's seat, 0 when they are not
                // seated.
                R.id.tv_clear_xin_dong -> mPresenter?.clearCardiac(id, pit)
                // The same toggle as the empty-seat mute: shutup 1 sends 2, else 1.
                R.id.tv_kai_qi_jin_mai -> mPresenter?.shutup(id, uid, if (user.shutup == 1) 2 else 1, pit)
                // Always type 1, which locks the seat.
                R.id.tv_sealing_wheat -> mPresenter?.closePit(id, uid, 1, pit)
                R.id.tv_focus -> mPresenter?.followRoomUser(uid, if (user.follow == 1) 2 else 1)
                R.id.tv_report -> startActivity<ReportActivity>("user_id" to uid)
                R.id.tv_present -> showGift(uid, nickname)
                // Opens the one-to-one chat route with the user's id, nickname and avatar.
                R.id.tv_im -> com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/home/ChatActivity").withString("userId", uid).withString("nickname", nickname).withString("avatar", user.head_picture).navigation()
            }
        }.show()
    }

    override fun informFans() {
    }

    override fun switchVoice() {
        WebSocketUtils.getInstance().switchVoice(id)
        refresh()
    }

    override fun shutup(type: Int, user_id: String, pit_number: Int) {
        // The user id is empty when a free seat was muted.
        WebSocketUtils.getInstance().shutup(id, user_id)
        refresh()
    }

    /** A gift given in the room: its picture swells over the seats and fades; the seats' heart values change. */
    override fun giveGift(gift: GiftBean, number: String, pit_names: String) {
        ImageLoader.loadImage(this, iv_gift_anim, gift.picture)
        val set = AnimationSet(true)
        // Grows from 0.3 to 1.2 of its size around its own centre while fading from opaque to
        // clear; both run together over the set's 2000 ms.
        set.addAnimation(ScaleAnimation(0.3f, 1.2f, 0.3f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f))
        set.addAnimation(AlphaAnimation(1f, 0f))
        set.duration = 2000
        set.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                // The image is visible only while the animation runs.
                iv_gift_anim.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {
                iv_gift_anim.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        iv_gift_anim.startAnimation(set)
        // Reloads the room so the seats' heart values update.
        refresh()
    }

    override fun userRechargeMoney(money: Float) {
    }

    override fun kickOutRoom(user_id: String, nickname: String) {
        WebSocketUtils.getInstance().kickOutRoom(id, user_id)
        chat?.sendOperationMessage("${nickname}被踢出房间")
        refresh()
    }

    override fun setRoomBanned(user_id: String, nickname: String) {
        WebSocketUtils.getInstance().setRoomBanned(id, user_id)
        // Ban and unban post a chat notice but do not refresh.
        chat?.sendOperationMessage("${nickname}被禁言")
    }

    override fun setRoomPassword() {
        // A password change is told to the others as a room info update, so they reload.
        WebSocketUtils.getInstance().updateRoomInfo(id)
        refresh()
    }

    override fun deleteRoomBanned(user_id: String, nickname: String) {
        WebSocketUtils.getInstance().cancelRoomBanned(id, user_id)
        chat?.sendOperationMessage("${nickname}被解除禁言")
    }

    override fun underWheat(user_id: String, nickname: String) {
        WebSocketUtils.getInstance().underWheat(id, user_id)
        chat?.sendOperationMessage("${nickname}被抱下麦")
        refresh()
    }

    override fun closePitSuccess(type: Int, user_id: String, pit_number: Int) {
        // The type, user and seat are not passed on; the socket gets only the room id.
        WebSocketUtils.getInstance().closePit(id)
        refresh()
    }

    override fun getContext() = this

    override fun onEmpty() {
    }

    /** The room could not be entered or left cleanly: leave the screen. */
    override fun onError() {
        // Reached when entering fails with any status other than 2, or when the quit request
        // fails.
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSocketOpen(event: WebSocketEvent) {
        // Each time the socket event arrives, the room group is joined again.
        WebSocketUtils.getInstance().joinGroup(id)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomChanged(event: RoomIfoEvent) {
        // Ignored before the first load, which does its own joining.
        if (bean != null) refresh()
    }

    /** Another user's gift in this room, as the room socket tells it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSocketMessage(event: WebSockerModel) {
        // Empty data is ignored, and so is any message that is not a giveGift for this room.
        val json = JSON.parseObject(event.data ?: return)
        if (json.getString("type") != "giveGift" || json.getString("room_id") != id) return
        val message = json.getJSONObject("message")
        // The message body is read as the gift, with its number and user_id.
        giveGift(message.toJavaObject(GiftBean::class.java), message.getString("number"), message.getString("user_id"))
    }

    /** A room info change saved there, or the mic settings as they are now, show here. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any OK result refreshes; request 2 (mic settings) refreshes whatever the result.
        if (resultCode == Activity.RESULT_OK || requestCode == 2) refresh()
    }

    /** I was made a manager or removed as one: my role and menu follow. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onManager(event: RoomManagerEvent) {
        refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBanned(event: RoomBannedEvent) {
        // A local flag only, which stops btn_send; the next refresh replaces it with the server's
        // value.
        bean?.is_banned = 1
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKickedOut(event: KickOutRoomEvent) {
        ToastUtils.showShort("你已被踢出房间")
        // Leaves without sending the quit request to the server.
        quitRoom()
    }
}
