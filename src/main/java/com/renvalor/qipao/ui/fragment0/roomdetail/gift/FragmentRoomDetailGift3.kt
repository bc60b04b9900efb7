/*
 * Shows a bottom sheet for sending a gift in a room and sends it. initAll reads the room,
 * recipient and chat-room ids from the arguments, builds a two-page pager (catalogue at index 0,
 * bag at index 1) and fills the preset gift counts. The listeners let the user pick recipients
 * from the seated users, pick a count or open recharge; the pay button passes the first checked
 * item on the current page to giveGift. When the post succeeds, giveGift sends a chat-room message
 * and two WebSocket frames, reloads the balance, notifies the host activity and closes the dialog.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.gift

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.Gravity

import com.renvalor.qipao.MyApplication
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseDialogFragment2
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils
import com.renvalor.qipao.ui.fragment0.roomdetail.RoomDetailActivity
import com.renvalor.qipao.ui.fragment0.roomdetail.gift.bag.BagFragment
import com.renvalor.qipao.ui.fragment0.roomdetail.gift.gift.GiftBean
import com.renvalor.qipao.ui.fragment0.roomdetail.gift.gift.GiftFragment
import com.renvalor.qipao.ui.fragment0.roomdetail.gift.gift.giftleft.GiftRightBean
import com.renvalor.qipao.ui.fragment0.roomdetail.gift.gift.giftleft.PopGiftLeft
import com.renvalor.qipao.ui.fragment0.roomdetail.gift.gift.giftleft.PopGiftRight
import com.renvalor.qipao.ui.fragment2.mywallet.charge.ChargeActivity
import com.renvalor.qipao.util.utilcode.ScreenUtils
import com.renvalor.qipao.util.utilcode.ToastUtils
import com.renvalor.qipao.widget.CustomFragmentPagerAdapter

import kotlinx.android.synthetic.main.dialog_room_detail_gift2.*
import org.jetbrains.anko.support.v4.startActivityForResult
import com.alibaba.fastjson.JSONObject
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.renvalor.xqipao.utils.WebSocketUtils

/**
 * Open so that a subclass can override seats() to take recipients from another activity's seat
 * list.
 */
open class FragmentRoomDetailGift3 : BaseDialogFragment2() {

    var adapter: CustomFragmentPagerAdapter? = null
    var title: Array<String>? = null
    var mFragments: Array<Fragment>? = null
    var mListener: OnFragmentInteractionListener? = null
    /**
     * Preset counts for the count popup; each bean's name holds the digits that are copied into
     * tv_count when it is picked.
     */
    var beenRight = ArrayList<GiftRightBean>()
    var beanResultRight: GiftRightBean? = null
    var room_id = ""
    /**
     * Starts as the argument value and becomes a comma-joined list of ids after a pick in
     * PopGiftLeft, so one post can name several recipients.
     */
    var user_id = ""
    /**
     * Joined the same way as user_id, and used as the chat-room message text after a successful
     * gift.
     */
    var nickname = ""
    /**
     * The chat-room id that the success message is addressed to.
     */
    var chatrooms = ""
    /**
     * Non-null only while the count popup is open; its dismiss listener sets it back to null.
     */
    var popGiftRight: PopGiftRight? = null

    override val layoutRes: Int
        get() = R.layout.dialog_room_detail_gift2

    override fun onStart() {
        super.onStart()
        dialog.window.setBackgroundDrawable(
            ColorDrawable(resources.getColor(R.color.transparent)))
        dialog.window.setGravity(Gravity.BOTTOM)
        // Full screen width and 6/10 of the height, using integer maths; for example, a 1920 px
        // tall screen gives 1920 * 6 / 10 = 1152 px.
        dialog.window.setLayout(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight() * 6 / 10)
        dialog.window.setWindowAnimations(R.style.ShowDialogBottom)
    }

    /**
     * Throws unless the host context implements the listener, so this dialog can only be attached
     * to such activities.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    /**
     * Cleared so that a network success arriving after detach reaches
     * mListener?.onFragmentInteraction as a no-op instead of calling the old host.
     */
    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun initAll() {
        // Missing arguments fall back to empty strings, so the later posts send "" instead of
        // null.
        room_id = arguments?.getString("id") ?: ""
        user_id = arguments?.getString("user_id") ?: ""
        nickname = arguments?.getString("nickname") ?: ""
        chatrooms = arguments?.getString("chatrooms") ?: ""
        // The balance is read from the app-wide user only here; after a later refresh the label
        // keeps the old value until the dialog is built again.
        tv_money.text = MyApplication.getInstance().user.money
        tv_user.text = nickname
        title = arrayOf("礼物", "背包")
        // The array order defines the page indices: btn_pay and giveGift use svp.currentItem 0 to
        // mean GiftFragment and 1 to mean BagFragment.
        mFragments = arrayOf(
            GiftFragment.newInstance(null), BagFragment.newInstance(null))
        adapter = CustomFragmentPagerAdapter(mFragments, childFragmentManager)
        svp.adapter = adapter
        ctl.setViewPager(svp, title)
        // With two pages, a limit of 2 keeps both fragments alive, so the inactive page keeps its
        // checked items when the user swipes.
        svp.offscreenPageLimit = 2
        svp.setScroll(true)
        svp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
            }
        })
        // Cleared first so that running initAll again does not add the presets twice.
        beenRight.clear()
        beenRight.add(GiftRightBean().apply { name = "1"; content = "一心一意" })
        beenRight.add(GiftRightBean().apply { name = "10"; content = "十全十美" })
        beenRight.add(GiftRightBean().apply { name = "66"; content = "一切顺利" })
        beenRight.add(GiftRightBean().apply { name = "99"; content = "天长地久" })
        beenRight.add(GiftRightBean().apply { name = "188"; content = "要抱抱" })
        beenRight.add(GiftRightBean().apply { name = "520"; content = "我爱你" })
        beenRight.add(GiftRightBean().apply { name = "1314"; content = "一生一世" })
    }

    override fun processLogic() {

    }

    override fun setListener() {
        tv_user.setOnClickListener {
            // The seated users of the room the panel is over; the checked ones receive the gift.
            PopGiftLeft(mContext!!, seats()) { been ->
                val picked = been.filter { it.isChecked }
                // If nothing is checked, both the ids and the names become empty strings.
                user_id = picked.joinToString(",") { it.user_id ?: "" }
                nickname = picked.joinToString(",") { it.nickname ?: "" }
                tv_user.text = nickname
            }.showAsDropDown(it)
        }
        tv_count.setOnClickListener {
            // Shows the preset gift counts below the count field
            popGiftRight = PopGiftRight(mContext!!, beenRight) { tv_count.text = it.name }
            popGiftRight!!.setOnDismissListener { popGiftRight = null }
            popGiftRight!!.showAsDropDown(it)
        }
        tv_money.setOnClickListener {
            // Opens recharge with request code 1.
            startActivityForResult<ChargeActivity>(1)
        }
        btn_pay.setOnClickListener {
            var mBeans = listOf<GiftBean>()
            // The when has no else branch, so any other page index leaves the list empty and shows
            // the "select a gift" toast.
            when (svp.currentItem) {
                0 -> {
                    val fragement = mFragments!![0] as GiftFragment
                    val beanList = fragement.allBeen
                    mBeans = beanList.filter { it.isChecked }
                }
                1 -> {
                    val fragement = mFragments!![1] as BagFragment
                    val beanList = fragement.allBeen
                    mBeans = beanList.filter { it.isChecked }
                }
            }
            if (mBeans == null || mBeans.isEmpty()) {
                ToastUtils.showShort("请选择礼物")
            } else {
                // Only the first checked item is sent, even when several are checked.
                val gift = mBeans[0]
                // The count is whatever text tv_count holds, either the value from the layout or
                // the name of a preset picked in the popup.
                giveGift(user_id, gift, tv_count.text.toString())
            }
        }
    }

    /** The seated users of the room the panel is over (RoomGiftFragment: those of RoomActivity). */
    open fun seats() = (activity as? RoomDetailActivity)?.bean?.house_pit?.filter { !it.user_id.isNullOrEmpty() }

    fun giveGift(user_id: String, gift: GiftBean, number: String) {
        // Catalogue beans carry their id in id and bag beans in gift_id; type is the page index
        // plus one, so 1 means catalogue and 2 means bag.
        Net.post(
            mContext,
            UrlUtils().giveGifts, mapOf("user_id" to user_id, "gift_id" to if (svp.currentItem == 0) gift.id else gift.gift_id, "number" to number, "type" to svp.currentItem + 1, "room_id" to room_id),
            object : Net.Callback(mContext,
                true) {
                override fun onSuccess(t: Any?) {
                    // The text uses the nickname field (the current recipient names), and the
                    // sender fields come from the app-wide user.
                    val message = EMMessage.createTxtSendMessage("送给$nickname", chatrooms)
                    message.from = MyApplication.getInstance().user.emchat_username
                    message.chatType = EMMessage.ChatType.ChatRoom
                    message.setAttribute("action", 2)
                    message.setAttribute("gift_id", if (svp.currentItem == 0) gift.id else gift.gift_id)
                    message.setAttribute("gift_pic", gift.picture)
                    message.setAttribute("gift_name", gift.name)
                    message.setAttribute("gift_price", gift.price)
                    message.setAttribute("gift_spectial", gift.special)
                    message.setAttribute("gift_num", number)
                    // pits is cleared on the bean itself before it is attached, so the message
                    // always carries an empty pits value.
                    gift.pits = ""
                    message.setAttribute("pits", gift.pits)
                    message.setAttribute("user_id", MyApplication.getInstance().user.user_id)
                    message.setAttribute("nickname", MyApplication.getInstance().user.nickname)
                    message.setAttribute("avatar", MyApplication.getInstance().user.head_picture)
                    message.setAttribute("rank_id", MyApplication.getInstance().user.rank_id)
                    message.setAttribute("nobility_name", MyApplication.getInstance().user.nobility_name)
                    message.setAttribute("role", MyApplication.getInstance().user.role)
                    EMClient.getInstance().chatManager().sendMessage(message)
                    // Two frames follow, with the same room, recipient, gift and count; only type
                    // differs ("giveGift", then "refresh2").
                    val json = JSONObject()
                    json["type"] = "giveGift"
                    json["token"] = MyApplication.getInstance().token
                    json["room_id"] = room_id
                    json["user_id"] = user_id
                    json["gift_id"] = if (svp.currentItem == 0) gift.id else gift.gift_id
                    json["number"] = number
                    WebSocketUtils.getInstance()
                        .sendMessage(json.toString())
                    val json2 = JSONObject()
                    json2["type"] = "refresh2"
                    json2["token"] = MyApplication.getInstance().token
                    json2["room_id"] = room_id
                    json2["user_id"] = user_id
                    json2["gift_id"] = if (svp.currentItem == 0) gift.id else gift.gift_id
                    json2["number"] = number
                    WebSocketUtils.getInstance()
                        .sendMessage(json2.toString())
                    // Reloads the balance because the gift has just been paid for.
                    userMoney()
                    // The host receives the same recipient ids, bean and count string that were
                    // posted.
                    mListener?.onFragmentInteraction(user_id, gift, number)
                    dismiss()
                }

                // Failures are not handled here; the dialog stays open and nothing is shown.
                override fun onError(apiException: Throwable?) {

                }

                // Server messages go through the base handling first and are then shown as a
                // toast, leaving the dialog open.
                override fun onMessage(errcode: Int,
                    msg: String) {
                    super.onMessage(errcode,
                        msg)
                    ToastUtils.showShort(msg)
                }
            })
    }

    fun userMoney() {
        // Posts an empty parameter map; super.onSuccess runs before mUser is stored as the app
        // user.
        Net.post(mContext, UrlUtils().userMoney, mapOf(), object : UserMoneyCallback() {
            override fun onSuccess(t: String) {
                super.onSuccess(t)
                // Replaces the app-wide user with the fresh copy; tv_money is filled from user
                // only in initAll, so the label picks up the new balance the next time the dialog
                // is built.
                MyApplication.getInstance().setUser(mUser)
            }
        })
    }

    /**
     * Every host activity must implement this; onAttach enforces it, and it is called once per
     * successful gift, just before dismiss.
     */
    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(user_id: String, gift: GiftBean, number: String)
    }
}
