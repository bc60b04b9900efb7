/*
 * Robolectric tests of the voice room screen, run against the local test server, its socket and
 * the chat client. Before each test, user 1 logs in to the app and the chat service under the
 * nickname 泡泡糖. open() records every room controller, and leave() destroys all of them. leave()
 * also closes the WebSocketUtils singleton's socket, clears FullGiftServiceView's static queue and
 * logs out with all chat conversations deleted, because these outlive a single test. Tests act
 * through views and dialogs. They then check what a second socket hears (other and heard) and what
 * the server store holds. hear() removes each message it returns, so two waits for the same type
 * need two messages.
 */
package com.renvalor.xqipao.ui.room;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.jungly.gridpasswordview.GridPasswordView;
import com.renvalor.qipao.AppTest;
import com.renvalor.qipao.MyApplication;
import com.renvalor.qipao.R;
import com.renvalor.qipao.ui.fragment0.roomdetail.reprot.ReportActivity;
import com.renvalor.qipao.ui.fragment1.trans.TransEaseChatFragment;
import com.renvalor.qipao.widget.DialogComment;
import com.renvalor.xqipao.ui.home.activity.ChatActivity;
import com.renvalor.xqipao.ui.live.activity.RankingListActivity;
import com.renvalor.xqipao.ui.room.activity.RoomActivity;
import com.renvalor.xqipao.utils.WebSocketUtils;
import com.renvalor.xqipao.utils.dialog.RoomPasswordDialog;
import com.renvalor.xqipao.utils.dialog.room.RoomExitDialog;
import com.renvalor.xqipao.utils.dialog.room.ExpressionDialog;
import com.renvalor.xqipao.utils.dialog.room.RoomMoreDialog;
import com.renvalor.xqipao.utils.dialog.room.RoomTakeDialog;
import com.renvalor.xqipao.utils.dialog.room.ShareRoomDialog;
import com.renvalor.xqipao.utils.dialog.room.RoomUserInfoDialog;
import com.renvalor.xqipao.utils.dialog.room.RoomWheatDialog;
import com.renvalor.xqipao.utils.dialog.room.WheatPositionDialog;
import com.renvalor.xqipao.data.FullGiftBean;
import com.renvalor.xqipao.utils.view.room.FullGiftServiceView;

import io.reactivex.disposables.Disposable;
import org.java_websocket.client.WebSocketClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The voice room RoomActivity, signed in as user 1 (owner of 10001, admin of 10003, visitor elsewhere). */
public class RoomActivityTest extends AppTest {
    /**
     * Every room opened by open() is added here, so leave() can destroy it.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void signIn() {
        logIn();
        // Assertions on the entrant banner and the gift text expect this nickname.
        MyApplication.getInstance().user.setNickname("泡泡糖");
        // The callbacks do nothing, so the chat login is not awaited here.
        EMClient.getInstance().login("1", "123456", new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    @After
    public void leave() {
        // Rooms are destroyed before the shared socket is closed.
        for (ActivityController<?> c : opened) c.destroy();
        WebSocketUtils.getInstance().closeSocket();
        queued().clear();
        EMClient.getInstance().logout(true);
        // The keys are copied first, so deleting conversations does not change the key set being
        // iterated.
        for (String chat : new ArrayList<>(EMClient.getInstance().chatManager().getAllConversations().keySet())) {
            EMClient.getInstance().chatManager().deleteConversation(chat, true);
        }
    }

    @Test
    public void entersALockedRoomWithItsPasswordExitsSeesANobleComeInAndIsPutOutOfAnother() throws Exception {
        // Room 10004 has a password, so opening it shows RoomPasswordDialog before the content.
        RoomActivity room = open("10004");
        RoomPasswordDialog ask = waitForDialog(RoomPasswordDialog.class, null);
        ((GridPasswordView) ask.findViewById(R.id.pswView)).setText("0000");
        click(ask.findViewById(R.id.btn_submit));
        waitForToast("房间密码错误");
        ((GridPasswordView) ask.findViewById(R.id.pswView)).setText("1234");
        click(ask.findViewById(R.id.btn_submit));
        // rl_content becomes VISIBLE only after the room has been entered.
        waitFor(() -> room.findViewById(R.id.rl_content).getVisibility() == View.VISIBLE);
        assertFalse(ask.isShowing());
        assertEquals("午后咖啡", text(room.findViewById(R.id.tv_room_name)));
        assertEquals("主持麦", text(room.findViewById(R.id.dwhv_host).findViewById(R.id.tv_user_name)));
        assertEquals("上麦", text(room.findViewById(R.id.btn_mic_up)));
        TransEaseChatFragment chat = (TransEaseChatFragment) room.getSupportFragmentManager().findFragmentById(R.id.rl_public_screen);
        // The public screen starts with a single message, the official notice.
        waitFor(() -> chat.getMessageList().getAdapter().getItemCount() == 1);
        assertEquals("官方公告：请文明聊天，禁止发布违规内容。", chat.getMessageList().getAdapter().getItem(0).getBody().getMessage());
        View entrant = room.findViewById(R.id.firstItemLayout1);
        waitFor(() -> entrant.getVisibility() == View.VISIBLE);
        assertEquals("泡泡糖", text(entrant.findViewById(R.id.tv_nickname)));
        // Advancing the main looper by 3 s lets the entrant banner's fade-out begin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(entrant.getAnimation() instanceof android.view.animation.AlphaAnimation); // its 3 s over, this entrant fades out
        click(room.findViewById(R.id.iv_more));
        // More menu, then exit, then the exit confirmation; after that the room finishes.
        click(waitForDialog(RoomMoreDialog.class, null).findViewById(R.id.tv_exit));
        click(waitForDialog(RoomExitDialog.class, null).findViewById(R.id.tv_exit));
        waitFor(room::isFinishing);
        // User 4 asks the server who is online in 10004; an empty list shows user 1 left on the
        // server too.
        assertEquals(0, post(token("13800000004"), "/Api/UserRoomApi/roomOnLine", "id", "10004").getJSONArray("data").size());

        String owner = token("13800000002");
        synchronized (server.store) {
            // Makes user 2 noble rank "3" until one day from now, with nobility_end in epoch
            // seconds (now/1000 + 86400).
            server.store.user("2").fluentPut("nobility_id", "3").put("nobility_end", System.currentTimeMillis() / 1000 + 86400);
        }
        listen(owner, "10002");
        RoomActivity second = open("10002");
        // Waiting for user 1's joinGroup ensures the room has joined before the owner's joinGroup
        // is sent.
        hear("joinGroup", "1");
        // The owner's joinGroup shows them in the second entrant slot, firstItemLayout2, under the
        // name 小星星.
        other.send(new JSONObject().fluentPut("type", "joinGroup").fluentPut("token", owner).fluentPut("room_id", "10002").toJSONString());
        View noble = second.findViewById(R.id.firstItemLayout2);
        waitFor(() -> noble.getVisibility() == View.VISIBLE);
        assertEquals("小星星", text(noble.findViewById(R.id.tv_nickname)));
        // The kick is recorded on the server first; the socket message sent next makes the room
        // toast and finish.
        assertEquals(1, post(owner, "/api/room/kickOut", "room_id", "10002", "user_id", "1").getIntValue("status"));
        other.send(new JSONObject().fluentPut("type", "kickOutRoom").fluentPut("token", owner).fluentPut("room_id", "10002").fluentPut("user_id", "1").toJSONString());
        waitForToast("您被房主踢出房间");
        waitFor(second::isFinishing);
    }

    @Test
    public void ownerTakesTheHostSeatMutesLeavesRunsTheQueueAndLocksASeat() throws Exception {
        synchronized (server.store) {
            server.store.rooms.get("10001").put("wheat", "2");
        }
        // User 5's socket listens in room 10001 and receives the seat messages checked through
        // hear().
        listen(token("13800000005"), "10001");
        RoomActivity room = open("10001");
        waitFor(() -> room.findViewById(R.id.rl_content).getVisibility() == View.VISIBLE);
        click(room.findViewById(R.id.btn_mic_up));
        waitForToast("上麦成功");
        // Taking the mic as owner puts user "1" in pit 9, as the agreeApply message shows.
        assertEquals("1", pit(hear("agreeApply", "1"), 9));
        waitFor(() -> "下麦".equals(text(room.findViewById(R.id.btn_mic_up))));
        click(room.findViewById(R.id.iv_wheat));
        // The mute toggle sends switchVoice with voice "0" for pit 9, and the mic icon's drawable
        // moves to level 1.
        assertEquals("0", pitOf(hear("switchVoice", "1"), 9).getString("voice"));
        waitFor(() -> ((ImageView) room.findViewById(R.id.iv_wheat)).getDrawable().getLevel() == 1);
        click(room.findViewById(R.id.btn_mic_up));
        // After leaving the mic, pit 9 has an empty user_id.
        assertEquals("", pit(hear("downWheat", "1"), 9));
        waitFor(() -> "上麦".equals(text(room.findViewById(R.id.btn_mic_up))));

        String t2 = token("13800000002");
        post(t2, "/api/room/enter", "room_id", "10001");
        // Asking to wait for pit 3 returns state "0"; the request then shows as one row in the
        // queue dialog.
        assertEquals("0", post(t2, "/api/room/applyWheatWait", "room_id", "10001", "pit_number", "3").getJSONObject("data").getString("state"));
        click(room.findViewById(R.id.tv_count));
        WheatPositionDialog queue = waitForDialog(WheatPositionDialog.class, null);
        RecyclerView rows = queue.findViewById(R.id.recyclerview);
        waitFor(() -> rows.getChildCount() == 1);
        // Agreeing seats user 2 in pit 3; the queue count drops to 0.
        click(rows.getChildAt(0).findViewById(R.id.tv_agree));
        assertEquals("2", pit(hear("applyWheat", "1"), 3));
        waitFor(() -> "小星星".equals(text(room.findViewById(R.id.df_wheat3).findViewById(R.id.tv_user_name))));
        assertEquals("0", text(queue.findViewById(R.id.tv_count)));

        click(room.findViewById(R.id.df_wheat2).findViewById(R.id.iv_add));
        // Sealing seat 2 sends closePit with state "1" for pit 2 and shows its lock icon.
        click(waitForDialog(RoomWheatDialog.class, null).findViewById(R.id.tv_sealing_wheat));
        assertEquals("1", pitOf(hear("closePit", "1"), 2).getString("state"));
        waitFor(() -> room.findViewById(R.id.df_wheat2).findViewById(R.id.iv_lock).getVisibility() == View.VISIBLE);
        post(MyApplication.getInstance().getToken(), "closePit", "id", "10001", "pit_number", "2", "type", "2"); // unlocked and taken before the room hears
        String t5 = token("13800000005");
        post(t5, "/api/room/enter", "room_id", "10001");
        post(t5, "/api/room/applyWheat", "room_id", "10001", "pit_number", "2");
        // The room hears of the change only through this socket message. The seat then shows 夜猫子
        // and the lock icon is hidden.
        other.send(new JSONObject().fluentPut("type", "applyWheat").fluentPut("token", t5).fluentPut("room_id", "10001").toJSONString());
        waitFor(() -> "夜猫子".equals(text(room.findViewById(R.id.df_wheat2).findViewById(R.id.tv_user_name))));
        assertEquals(View.GONE, room.findViewById(R.id.df_wheat2).findViewById(R.id.iv_lock).getVisibility());
    }

    @Test
    public void ownerUsesTheCardOfAUserWhoseChatAvatarWasTapped() throws Exception {
        String t2 = token("13800000002");
        post(t2, "/api/room/enter", "room_id", "10001");
        // User 2 enters and is seated in pit 1 before the room opens, so the room shows them there
        // from the start.
        post(t2, "/api/room/applyWheat", "room_id", "10001", "pit_number", "1");
        RoomActivity room = open("10001");
        waitFor(() -> "小星星".equals(text(room.findViewById(R.id.df_wheat1).findViewById(R.id.tv_user_name))));
        TransEaseChatFragment chat = (TransEaseChatFragment) room.getSupportFragmentManager().findFragmentById(R.id.rl_public_screen);
        // A message in the room's chatroom tagged with user_id 2 becomes item 1 after the notice;
        // card() taps that item.
        EMMessage said = EMMessage.createTxtSendMessage("大家好", chat.getChatroomId());
        said.setAttribute("user_id", "2");
        said.setAttribute("nickname", "小星星");
        EMClient.getInstance().chatManager().sendMessage(said);
        waitFor(() -> chat.getMessageList().getAdapter().getItemCount() == 2);

        // The card actions run in this order because the last two, taking user 2 off the mic and
        // kicking them out, change the room's state the most.
        card(chat, R.id.rl_rollow);
        waitForToast("关注成功");
        card(chat, R.id.rl_private);
        assertEquals("2", waitForStart(room, ChatActivity.class).getStringExtra("userId"));
        card(chat, R.id.tv_report);
        assertEquals("2", waitForStart(room, ReportActivity.class).getStringExtra("user_id"));
        card(chat, R.id.rl_wheat_bean);
        // rl_wheat_bean shows seat 1's iv_mic1.
        waitFor(() -> room.findViewById(R.id.df_wheat1).findViewById(R.id.iv_mic1).getVisibility() == View.VISIBLE);
        card(chat, R.id.rl_no_msg);
        waitFor(() -> said(chat, "小星星被禁言"));
        // The mute is recorded on the server as banned 1.
        assertEquals(1, post(t2, "/Api/UserRoomApi/roomUserInfo", "id", "10001", "user_id", "2").getJSONObject("data").getIntValue("banned"));
        card(chat, R.id.rl_down_wheat);
        waitFor(() -> room.findViewById(R.id.df_wheat1).findViewById(R.id.iv_add).getVisibility() == View.VISIBLE);
        card(chat, R.id.rl_kick_out);
        waitFor(() -> said(chat, "小星星被踢出房间"));
        // Once kicked, user 2 cannot enter again.
        assertEquals("你已被踢出该房间", post(t2, "/api/room/enter", "room_id", "10001").getString("info"));
    }

    @Test
    public void seatedVisitorChatsThrowsTheDiceAndIsBannedFromChat() throws Exception {
        String owner = token("13800000002");
        listen(owner, "10002");
        RoomActivity room = open("10002");
        waitFor(() -> room.findViewById(R.id.rl_content).getVisibility() == View.VISIBLE);
        click(room.findViewById(R.id.btn_mic_up));
        waitFor(() -> "下麦".equals(text(room.findViewById(R.id.btn_mic_up))));
        TransEaseChatFragment chat = (TransEaseChatFragment) room.getSupportFragmentManager().findFragmentById(R.id.rl_public_screen);
        // Chat is sent through DialogComment and must then appear on the public screen.
        click(room.findViewById(R.id.iv_mesg));
        Dialog comment = waitForDialog(DialogComment.class, null);
        ((EditText) comment.findViewById(R.id.et_content)).setText("晚上好");
        click(comment.findViewById(R.id.tv_send));
        waitFor(() -> said(chat, "晚上好"));
        click(room.findViewById(R.id.iv_emoj));
        RecyclerView faces = waitForDialog(ExpressionDialog.class, null).findViewById(R.id.recyclerview);
        // The expression panel holds three faces; the first is the one sent.
        waitFor(() -> faces.getChildCount() == 3);
        click(faces.getChildAt(0));
        // The face message carries a number, and the result text "抽到了"+number appears after the 3
        // s looper advance.
        int number = hear("face", "1").getJSONObject("message").getIntValue("number");
        waitFor(() -> room.findViewById(R.id.df_wheat1).findViewById(R.id.svga).getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> said(chat, "抽到了" + number));

        post(owner, "/Api/UserRoomApi/setRoomBanned", "id", "10002", "user_id", "1", "type", "1");
        other.send(new JSONObject().fluentPut("type", "setRoomBanned").fluentPut("token", owner).fluentPut("room_id", "10002").fluentPut("user_id", "1").toJSONString());
        hear("setRoomBanned", "1");
        // The ban arrives asynchronously, so each poll taps the message button again until the
        // latest toast reads "你已经被禁言".
        waitFor(() -> {
            click(room.findViewById(R.id.iv_mesg));
            return "你已经被禁言".equals(ShadowToast.getTextOfLatestToast());
        });
    }

    @Test
    public void collectsTheRoomAndUsesItsMoreMenuAndTopic() throws Exception {
        RoomActivity room = open("10002");
        waitFor(() -> room.findViewById(R.id.rl_content).getVisibility() == View.VISIBLE);
        ImageView star = room.findViewById(R.id.iv_collection);
        // Level 1 means the room is already collected at open; two taps go to 0 and back to 1.
        assertEquals(1, star.getDrawable().getLevel());
        click(star);
        waitFor(() -> star.getDrawable().getLevel() == 0);
        click(star);
        waitFor(() -> star.getDrawable().getLevel() == 1);
        synchronized (server.store) {
            // After re-collecting, the first stored favorite is room 10002.
            assertEquals("10002", server.store.favorites.get(0).getString("room_id"));
        }
        click(room.findViewById(R.id.ll_ranking));
        assertEquals("10002", waitForStart(room, RankingListActivity.class).getStringExtra("roomId"));
        click(room.findViewById(R.id.iv_more));
        click(waitForDialog(RoomMoreDialog.class, null).findViewById(R.id.tv_report));
        assertEquals("10002", waitForStart(room, ReportActivity.class).getStringExtra("id"));
        click(room.findViewById(R.id.iv_more));
        // The latest dialog here is the new RoomMoreDialog just opened by the tap above.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share));
        waitForDialog(ShareRoomDialog.class, null);
        click(room.findViewById(R.id.tv_take));
        // The topic dialog shows room 10002's topic text.
        assertEquals("欢迎来到星空电台，上麦聊天请文明发言。", text(waitForDialog(RoomTakeDialog.class, null).findViewById(R.id.tv_take_content)));
    }

    @Test
    public void givesAGiftFromAUserCardAndToAPickedSeatFromTheGiftButton() throws Exception {
        String t2 = token("13800000002");
        post(t2, "/api/room/enter", "room_id", "10001");
        post(t2, "/api/room/applyWheat", "room_id", "10001", "pit_number", "1");
        // User 2 is seated in pit 1 of 10001 and listens, so giveGift messages can be heard for
        // user "2".
        listen(t2, "10001");
        RoomActivity room = open("10001");
        waitFor(() -> "小星星".equals(text(room.findViewById(R.id.df_wheat1).findViewById(R.id.tv_user_name))));
        TransEaseChatFragment chat = (TransEaseChatFragment) room.getSupportFragmentManager().findFragmentById(R.id.rl_public_screen);
        EMMessage said = EMMessage.createTxtSendMessage("大家好", chat.getChatroomId());
        said.setAttribute("user_id", "2");
        EMClient.getInstance().chatManager().sendMessage(said);
        waitFor(() -> chat.getMessageList().getAdapter().getItemCount() == 2);
        card(chat, R.id.rl_giving_gifts);
        // The card's gift panel (tag "gift_user") already has user 2 as recipient, so no seat is
        // picked.
        click(give(room, "gift_user", false));
        assertEquals("玫瑰", hear("giveGift", "2").getJSONObject("message").getString("name"));
        // Each of the two gifts takes 10.00 from user 1's money: 90.00 after the first, 80.00
        // after the second.
        assertEquals("90.00", server.store.user("1").getString("money"));

        click(room.findViewById(R.id.iv_gift));
        // The gift button's panel (tag "gift") needs the recipient picked from the seated-user
        // popup.
        click(give(room, "gift", true));
        hear("giveGift", "2");
        assertEquals("80.00", server.store.user("1").getString("money"));
        waitFor(() -> "泡泡糖 送给 小星星".equals(text(room.findViewById(R.id.tv_gift_text))));
    }

    @Test
    public void serviceGiftBannersShowOneAtATimeAndAQueuedOneOutlivesItsView() {
        RoomActivity room = open("10002");
        FullGiftServiceView banner = room.findViewById(R.id.fullgiftserviceview);
        FullGiftBean gift = JSONObject.parseObject("{\"gift\":\"玫瑰\",\"number\":\"1\",\"to_user\":[]}", FullGiftBean.class);
        // Loading the same gift twice, the first banner shows while the second goes into the
        // static queue; the layout holds one child.
        banner.load(gift);
        banner.load(gift); // before the first banner's animation has started
        assertEquals(1, ((ViewGroup) banner.findViewById(R.id.relativelayout)).getChildCount());
        // A new view loading while the shared queue is non-empty still shows just one banner.
        FullGiftServiceView next = new FullGiftServiceView(room); // a view made anew while a gift is queued
        next.load(gift);
        assertEquals(1, ((ViewGroup) next.findViewById(R.id.relativelayout)).getChildCount());
    }

    @Test
    public void aDroppedSocketComesBackWithOneHeartbeat() throws Exception {
        open("10002");
        WebSocketUtils socket = WebSocketUtils.getInstance();
        // Waits until the socket's heartbeat timer exists, then keeps it to compare after
        // reconnecting.
        waitFor(() -> ReflectionHelpers.getField(socket, "timerHeart") != null);
        Disposable beat = ReflectionHelpers.getField(socket, "timerHeart");
        ((WebSocketClient) ReflectionHelpers.getField(socket, "client")).close(); // reconnects in 5 s
        // A different timer appears after reconnecting, and the old one is disposed, so only one
        // heartbeat runs.
        waitFor(() -> ReflectionHelpers.getField(socket, "timerHeart") != beat);
        assertTrue(beat.isDisposed());
    }

    private static Queue<?> queued() {
        // The queue is a static field shared by every FullGiftServiceView, so leave() clears it
        // between tests.
        return ReflectionHelpers.getStaticField(FullGiftServiceView.class, "queue");
    }

    /** In the gift panel (by its tag), picks the seated user (if asked) and the first gift; returns the send button. */
    private static View give(RoomActivity room, String tag, boolean pickSeat) {
        // Both the fragment and its view must exist before the panel can be searched.
        waitFor(() -> room.getSupportFragmentManager().findFragmentByTag(tag) != null && room.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        View panel = room.getSupportFragmentManager().findFragmentByTag(tag).getView();
        if (pickSeat) {
            click(panel.findViewById(R.id.tv_user));
            // The seat picker is a popup whose content is a RecyclerView of seated users; only
            // user 2 is seated, so it has one row.
            RecyclerView seated = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            waitFor(() -> seated.getChildCount() == 1);
            click(seated.getChildAt(0));
        }
        // Either path must end with 小星星 as the recipient.
        assertEquals("小星星", text(panel.findViewById(R.id.tv_user)));
        RecyclerView grid = panel.findViewById(R.id.gv);
        // The panel lists three gifts; the first is chosen.
        waitFor(() -> grid.getChildCount() == 3);
        click(grid.getChildAt(0));
        return panel.findViewById(R.id.btn_pay);
    }

    private RoomActivity open(String roomId) {
        ActivityController<RoomActivity> room = Robolectric.buildActivity(RoomActivity.class,
                new Intent(MyApplication.getInstance(), RoomActivity.class).putExtra("roomId", roomId)).setup();
        opened.add(room);
        return room.get();
    }

    /** The seat as a seat-change message tells it. */
    private static JSONObject pitOf(JSONObject message, int pit) {
        // Walks message.list.house_pit and returns the entry whose pit_number matches, or null
        // when none does; pit() then fails on null.
        for (Object p : message.getJSONObject("message").getJSONObject("list").getJSONArray("house_pit")) {
            if (((JSONObject) p).getIntValue("pit_number") == pit) return (JSONObject) p;
        }
        return null;
    }

    private static String pit(JSONObject message, int pit) {
        return pitOf(message, pit).getString("user_id");
    }

    /** Taps the chat message of user 2 (the second one) and, on their card, the action. */
    private static void card(TransEaseChatFragment chat, int action) {
        // The item listener is called directly with a null view at position 1, the second chat
        // message.
        chat.getMessageList().getAdapter().getOnItemClickListener().onItemClick(chat.getMessageList().getAdapter(), null, 1);
        // The card is ready once the latest dialog is a showing RoomUserInfoDialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof RoomUserInfoDialog && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(action));
    }

    private static boolean said(TransEaseChatFragment chat, String text) {
        // Matches the whole message text; a partial match does not count.
        for (EMMessage m : chat.getMessageList().getAdapter().getData()) if (text.equals(m.getBody().getMessage())) return true;
        return false;
    }

    /** Waits until the latest dialog is a showing one of that type, other than before. */
    private static <T extends Dialog> T waitForDialog(Class<T> type, Dialog before) {
        // Every call here passes null for before, so any showing dialog of the type matches.
        waitFor(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /** The next message of that type about that user (otherUser) the other socket hears. */
    private JSONObject hear(String type, String user) {
        // A one-element array lets the lambda store the match, since captured locals must be
        // effectively final.
        JSONObject[] found = new JSONObject[1];
        waitFor(() -> {
            // The loop scans all of heard and keeps the last message matching both type and
            // message.otherUser.
            for (JSONObject m : heard) if (type.equals(m.getString("type")) && user.equals(m.getJSONObject("message").getString("otherUser"))) found[0] = m;
            return found[0] != null;
        });
        // Only the returned message is removed, so later calls can still find the others.
        heard.remove(found[0]);
        return found[0];
    }
}
