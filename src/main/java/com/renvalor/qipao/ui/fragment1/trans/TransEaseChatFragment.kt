/*
 * Binds a list view to one Hyphenate conversation identified by chatroomId. When its view is
 * created it attaches the adapter, registers as a message listener, joins the chat room unless a
 * userId argument is set, and shows the messages already stored. Incoming messages addressed to
 * chatroomId trigger a full reload of the conversation rather than an append. Every outgoing
 * message goes through send, which stamps the action code and the current user's id, nickname and
 * avatar as attributes. The adapter reads nickname and action back to format each row. The
 * listener is removed in onDestroyView, so callbacks arrive only while the view exists.
 */
package com.renvalor.qipao.ui.fragment1.trans

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hyphenate.EMMessageListener
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMChatRoom
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.renvalor.qipao.MyApplication
import com.renvalor.qipao.R
import com.renvalor.xqipao.data.even.EaseInitEvent
import com.renvalor.xqipao.data.even.EaseMesgEvent
import org.greenrobot.eventbus.EventBus
import kotlinx.android.synthetic.main.fragment_trans_chat.*

/**
 * A room's public chat: joins the chat room and lists its messages. Each message carries the
 * sender's nickname and an "action": 0 text, 1 what the sender did (took a seat...), 2 a gift,
 * 3 a notice from the room (someone was put out...), 4 a face or a draw, 5 a game.
 */
open class TransEaseChatFragment : Fragment(), EMMessageListener {
    // Falls back to an empty string when the argument is missing. It serves both as the
    // conversation id and as the recipient of every sent message.
    val chatroomId: String
        get() = arguments?.getString("chatroomId") ?: ""
    /** Set (to chatroomId as well) for a one-to-one chat with this user; empty in a room. */
    val userId: String
        get() = arguments?.getString("userId") ?: ""
    // MessageList is an inner class so its adapter and refresh can reach this fragment's
    // chatroomId and rv_chat.
    val messageList = MessageList()

    companion object {
        // Only chatroomId is set here, so a fragment made this way is a room chat that joins the
        // room.
        @JvmStatic
        fun newInstance(chatroomId: String) = TransEaseChatFragment().apply { arguments = Bundle().apply { putString("chatroomId", chatroomId) } }
    }

    inner class MessageList {
        val adapter = object : BaseQuickAdapter<EMMessage, BaseViewHolder>(R.layout.item_trans_chat) {
            override fun convert(helper: BaseViewHolder?, item: EMMessage?) {
                val nickname = item?.getStringAttribute("nickname", "")
                // Action 0 gives "nickname：text" and action 3 gives the text alone. Every other
                // action, or a missing one, gives "nickname text". For example, with nickname
                // "Amy" and body "抽到了7", action 4 shows "Amy 抽到了7". A missing nickname attribute
                // reads as "".
                helper?.setText(R.id.tv_content, when (item?.getIntAttribute("action", 0)) {
                    0 -> "$nickname：${item?.body?.message}"
                    3 -> item?.body?.message
                    else -> "$nickname ${item?.body?.message}"
                })
            }
        }

        /** Shows the chat room's messages as they are now, the newest in view. */
        fun refresh() {
            // Replaces the whole list with the conversation's stored messages, then scrolls to the
            // last one.
            adapter.setNewData(EMClient.getInstance().chatManager().getConversation(chatroomId).allMessages)
            rv_chat?.scrollToPosition(adapter.itemCount - 1)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_trans_chat, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        rv_chat.layoutManager = LinearLayoutManager(context)
        messageList.adapter.bindToRecyclerView(rv_chat)
        // Tapping a row posts the sender's user_id attribute, or "" if it is absent, for other
        // code to open that user.
        messageList.adapter.setOnItemClickListener { _, _, position ->
            EventBus.getDefault().post(EaseMesgEvent(messageList.adapter.getItem(position)?.getStringAttribute("user_id", "")))
        }
        // Registered before joining and loading, so messages that arrive in the meantime still
        // trigger a refresh.
        EMClient.getInstance().chatManager().addMessageListener(this)
        // A one-to-one chat skips joining. A successful join is announced with EaseInitEvent, and
        // a failed one is dropped silently.
        if (userId.isEmpty()) EMClient.getInstance().chatroomManager().joinChatRoom(chatroomId, object : EMValueCallBack<EMChatRoom> {
            override fun onSuccess(value: EMChatRoom?) {
                EventBus.getDefault().post(EaseInitEvent())
            }

            override fun onError(code: Int, error: String?) {
            }
        })
        // Shows the stored messages right away, without waiting for the join to finish.
        messageList.refresh()
    }

    override fun onDestroyView() {
        // Unregistered before the view goes, so no later callback refreshes a list whose
        // RecyclerView is gone.
        EMClient.getInstance().chatManager().removeMessageListener(this)
        super.onDestroyView()
    }

    override fun onMessageReceived(messages: MutableList<EMMessage>?) {
        // Messages for any other conversation are ignored. One matching message is enough to
        // reload the whole list.
        if (messages?.any { it.to == chatroomId } == true) messageList.refresh()
    }

    // Does not refresh the list itself, so a sent message appears on the next refresh.
    private fun send(content: String, action: Int, vararg attributes: Pair<String, String>) {
        val user = MyApplication.getInstance().user
        val message = EMMessage.createTxtSendMessage(content, chatroomId)
        // An empty userId means a room message; otherwise it is a one-to-one message to the same
        // id.
        message.chatType = if (userId.isEmpty()) EMMessage.ChatType.ChatRoom else EMMessage.ChatType.Chat
        message.setAttribute("action", action)
        message.setAttribute("user_id", user?.user_id)
        message.setAttribute("nickname", user?.nickname)
        message.setAttribute("avatar", user?.head_picture)
        // Extra attributes are set after the base ones, so an extra key such as "nickname" would
        // overwrite the base value. All extra values are strings.
        attributes.forEach { message.setAttribute(it.first, it.second) }
        EMClient.getInstance().chatManager().sendMessage(message)
    }

    /** role: 1 host, 2 admin, any other value anyone else. */
    fun sendText(content: String, role: Int) = send(content, 0, "role" to role.toString())

    // Action 1 rows show the sender's nickname before the text.
    fun sendActionMessage(action: String) = send(action, 1)

    // Action 3 rows show the text alone, with no nickname.
    fun sendOperationMessage(operation: String) = send(operation, 3)

    // For nickname "Tom" the text is "欢迎Tom进入房间", shown as is because it is action 3.
    fun sendWelcomeMessage(nickname: String) = send("欢迎${nickname}进入房间", 3)

    fun sendGreetingMessage(greeting: String) = send(greeting, 3)

    fun sendOfficialNoticeMessage(notice: String) = send(notice, 3)

    // For number "7" the text is "抽到了7", shown after the sender's nickname.
    fun sendDrawMessage(number: String) = send("抽到了$number", 4)

    // The emoji's name goes in brackets as the text. The username travels as "emoji_result" and
    // isDynamic as "true" or "false".
    fun sendEmojiMessage(emojiId: String, emojiName: String, imageUrl: String, username: String, avatar: String, isDynamic: Boolean) =
        send("[$emojiName]", 4, "emoji_id" to emojiId, "emoji_url" to imageUrl, "emoji_result" to username, "dynamic" to isDynamic.toString())

    // For host "Bob", gift "玫瑰" and num "3", the text is "送给Bob 玫瑰 x3". Its row then reads "Amy
    // 送给Bob 玫瑰 x3" for sender Amy.
    fun sendGiftMessage(giftId: String, giftName: String, giftUrl: String, num: String, username: String, avatar: String, hostUsername: String, hostAvatar: String) =
        send("送给$hostUsername $giftName x$num", 2, "gift_id" to giftId, "gift_pic" to giftUrl, "gift_num" to num)

    // The opening message carries the game id and max amount. The start and end messages below
    // carry only the game id.
    fun sendOpenGameQiuMessage(gameId: String, gameName: String, maxAmount: String, nickname: String, headImg: String) =
        send("发起了$gameName", 5, "game_id" to gameId, "max_amount" to maxAmount)

    fun sendStartGameCmdMessage(gameId: String) = send("开始了游戏", 5, "game_id" to gameId)

    fun sendOverGameCmdMessage(gameId: String) = send("结束了游戏", 5, "game_id" to gameId)

    // Leaves the room given by chatroomId; a one-to-one chat never joined it.
    fun leaveChatRoom() = EMClient.getInstance().chatroomManager().leaveChatRoom(chatroomId)
}
