/*
 * Runs end-to-end Robolectric tests of the voice room screen against the test server and its
 * socket. The tests cover locked rooms, taking and leaving seats, the owner's mic queue and
 * moderation, user cards, gifts paid from money and from the backpack, and the golden egg screen.
 * Each test signs in and enters a room the way a user does, through the room's card in search
 * results (open). It then drives views and dialogs with helpers that wait for asynchronous
 * results. Controllers made by open and those added explicitly are kept in opened, so leave() can
 * destroy them and close the shared socket after each test.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jungly.gridpasswordview.GridPasswordView;
import com.renvalor.qipao.AppTest;
import com.renvalor.qipao.MyApplication;
import com.renvalor.qipao.R;
import com.renvalor.qipao.ui.fragment0.rankroom.RankRoomActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvalor.qipao.ui.fragment0.roomdetail.egg.EggActivity;
import com.renvalor.qipao.ui.fragment0.roomdetail.egg.egg1.Egg1Bean;
import com.renvalor.qipao.ui.fragment0.roomdetail.egg.egg1.Egg1Fragment;
import com.renvalor.qipao.ui.fragment0.roomdetail.egg.egg3.Egg3Bean;
import com.renvalor.qipao.ui.fragment0.roomdetail.gift.FragmentRoomDetailGift3;
import com.renvalor.qipao.ui.fragment0.roomdetail.micapply.DialogRoomDetailMicApply;
import com.renvalor.qipao.ui.fragment0.roomdetail.onlineuser.DialogRoomDetailOnlineUser;
import com.renvalor.qipao.ui.fragment0.roomdetail.reprot.ReportActivity;
import com.renvalor.qipao.ui.fragment0.roomdetail.userinfo.UserInfoActivity;
import com.renvalor.qipao.ui.fragment0.searchresult.SearchResultActivity;
import com.renvalor.qipao.ui.fragment2.mywallet.charge.ChargeActivity;
import com.renvalor.qipao.widget.DialogWinLog;
import com.renvalor.xqipao.utils.WebSocketUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.agora.rtc.IRtcEngineEventHandler.ClientRole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The voice room, signed in as user 1 (owner of 10001, admin of 10003, visitor of 10002). */
public class RoomDetailActivityTest extends AppTest {
    /**
     * Holds the controllers to destroy after the test. JUnit makes a new test instance per test,
     * so the list starts empty each time.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void leave() {
        // Destroying the room activities lets them leave their rooms. The socket belongs to a
        // singleton that outlives the test, so it is closed as well, keeping one test's room from
        // reaching into the next.
        for (ActivityController<?> c : opened) c.destroy();
        WebSocketUtils.getInstance().closeSocket();
    }

    @Test
    public void entersALockedRoomFromItsCardWithItsPasswordAndLeaves() throws IOException {
        logIn();
        MyApplication.getInstance().user.setNickname("泡泡糖");
        // This room asks for a password before it loads, so open is told not to wait for entry.
        RoomDetailActivity room = open("10004", false);
        DialogRoomDetailInputPwd ask = waitForDialog(DialogRoomDetailInputPwd.class, null);
        ((GridPasswordView) ask.findViewById(R.id.pswView)).setText("0000");
        click(ask, R.id.btn_submit);
        waitForToast("房间密码错误");
        // A wrong password brings up a fresh password dialog. Passing the old one as before makes
        // the wait pick the new instance.
        ask = waitForDialog(DialogRoomDetailInputPwd.class, ask);
        ((GridPasswordView) ask.findViewById(R.id.pswView)).setText("1234");
        click(ask, R.id.btn_submit);
        waitFor(() -> room.getBean() != null);
        assertEquals("午后咖啡", text(room.findViewById(R.id.tv_room_name)));
        assertEquals("ID:10004", text(room.findViewById(R.id.tv_room_id)));
        assertEquals("75", text(room.findViewById(R.id.tv_popularity)));
        assertEquals("已收藏", text(room.findViewById(R.id.tv_collect)));
        // There are 9 seats, the host seat plus eight. Seat 9 sits at position 0, so its view
        // being non-null means the list is laid out.
        waitFor(() -> seats(room).getAdapter().getItemCount() == 9 && seat(room, 9) != null);
        // The chat fragment must be added before its list is read. The only message is the user's
        // own entry notice, which carries the nickname set above as an attribute.
        waitFor(() -> room.getChat().isAdded() && room.getChat().getMessageList().getAdapter().getItemCount() == 1);
        assertEquals("进入了房间", room.getChat().getMessageList().getAdapter().getItem(0).getBody().getMessage());
        assertEquals("泡泡糖", room.getChat().getMessageList().getAdapter().getItem(0).getStringAttribute("nickname", ""));
        assertEquals("在线1人", text(room.findViewById(R.id.tv_online)));
        room.onBackPressed();
        waitFor(room::isFinishing);
        // After leaving, the server must list nobody online in the room. This is checked with
        // another user's token.
        assertEquals(0, post(token("13800000004"), "roomOnLine", "id", "10004").getJSONArray("data").size());

        ActivityController<UserInfoActivity> owner = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent(MyApplication.getInstance(), UserInfoActivity.class).putExtra("user_id", "4")).setup();
        opened.add(owner);
        waitFor(() -> owner.get().getBean() != null);
        click(owner.get(), R.id.btn_room);
        // The owner's room button shows the password dialog, taken as the latest dialog without
        // waiting on its type.
        Dialog pwd = ShadowDialog.getLatestDialog();
        ((GridPasswordView) pwd.findViewById(R.id.pswView)).setText("1234");
        click(pwd, R.id.btn_submit);
        // Only the start intent is checked: it must carry the room id and the password typed into
        // the dialog.
        Intent enter = waitForStart(owner.get(), RoomDetailActivity.class);
        assertEquals("10004", enter.getStringExtra("id"));
        assertEquals("1234", enter.getStringExtra("password"));
    }

    @Test
    public void takesASeatAndLeavesItWhileAnotherUserSeesItThroughTheSocket() throws Exception {
        logIn();
        String token2 = token("13800000002");
        // The second user joins this room's socket here. What hear returns below are messages the
        // room broadcasts, such as the join.
        listen(token2, "10002");
        RoomDetailActivity room = open("10002", true);
        hear("joinGroup");
        // The signed-in user is only a visitor here, so the host seat is refused with a toast.
        click(seat(room, 9).findViewById(R.id.iv_add));
        waitForToast("主持麦仅房主和管理员可上");
        click(seat(room, 1).findViewById(R.id.iv_add));
        // The seat-change broadcast must now place user 1 on seat 1.
        assertEquals("1", pit(hear("applyWheat"), 1));
        waitFor(() -> room.getMySeat() == 1);
        // Taking a seat turns the RTC client into a broadcaster with audio on. Leaving it, below,
        // turns it back to a muted audience member.
        assertEquals(ClientRole.CLIENT_ROLE_BROADCASTER, room.getMRtcEngine().getClientRole());
        assertFalse(room.getMRtcEngine().isLocalAudioMuted());
        // The second user enters and takes seat 2 over HTTP. The socket message that follows is
        // what makes the open room update seat 2.
        post(token2, "userRoomInfo", "id", "10002");
        post(token2, "applyWheat", "id", "10002", "pit_number", "2");
        other.send(new JSONObject().fluentPut("type", "applyWheat").fluentPut("token", token2).fluentPut("room_id", "10002").toJSONString());
        waitFor(() -> "小星星".equals(text(seat(room, 2).findViewById(R.id.tv_nicname))));
        click(seat(room, 1).findViewById(R.id.riv));
        DialogRoomDetailUserInfoMy mine = waitForDialog(DialogRoomDetailUserInfoMy.class, null);
        assertEquals("下麦", text(mine.findViewById(R.id.tv_mic_up)));
        click(mine, R.id.tv_mic_up);
        // After stepping down, seat 1's user_id in the broadcast is the empty string.
        assertEquals("", pit(hear("downWheat"), 1));
        waitFor(() -> room.getMySeat() == 0);
        assertEquals(ClientRole.CLIENT_ROLE_AUDIENCE, room.getMRtcEngine().getClientRole());
        assertTrue(room.getMRtcEngine().isLocalAudioMuted());
    }

    @Test
    public void ownerRunsTheMicQueueModeratesAndLocksTheRoom() throws IOException {
        logIn();
        // The store is written under its own lock, as all direct store access in these tests is.
        // With this setting, each apply below returns the wait-for-owner reply instead of seating
        // the user.
        synchronized (server.store) {
            server.store.rooms.get("10001").put("wheat", "2");
        }
        String t2 = token("13800000002"), t3 = token("13800000003"), t5 = token("13800000005");
        // Each pair is an applicant's token and the seat number that applicant asks for.
        String[][] queue = {{t2, "1"}, {t3, "2"}, {t5, "3"}};
        for (String[] q : queue) {
            post(q[0], "userRoomInfo", "id", "10001");
            assertEquals("已申请上麦，请等待房主同意", post(q[0], "applyWheat", "id", "10001", "pit_number", q[1]).getString("info"));
        }
        RoomDetailActivity room = open("10001", true);
        click(room, R.id.iv_more);
        DialogRoomDetailOwner menu = waitForDialog(DialogRoomDetailOwner.class, null);
        waitFor(() -> "3".equals(text(menu.findViewById(R.id.tv_mic_apply_num))));
        click(menu, R.id.tv_mic_apply);
        DialogRoomDetailMicApply apply = waitForDialog(DialogRoomDetailMicApply.class, null);
        RecyclerView rows = apply.findViewById(R.id.rv);
        // Both the adapter data and the laid-out rows are awaited, because the clicks go to row
        // views.
        waitFor(() -> apply.getAdapter().getData().size() == 3 && rows.getChildCount() == 3);
        // Accepting the first applicant seats them and drops the queue to 2. Removing the next
        // one, user 3, leaves 1.
        click(rows.getChildAt(0).findViewById(R.id.btn_up));
        waitFor(() -> apply.getAdapter().getData().size() == 2 && rows.getChildCount() == 2);
        click(rows.getChildAt(0).findViewById(R.id.btn_remove));
        waitFor(() -> apply.getAdapter().getData().size() == 1);
        // Loading more must not duplicate the remaining entry, and the title count must stay at 1.
        loadMore(apply.findViewById(R.id.srl));
        assertEquals(1, apply.getAdapter().getData().size());
        assertEquals("当前队列（1）", text(apply.findViewById(R.id.tv_title)));
        click(apply, R.id.btn_fast_up);
        // Fast-up seats the last applicant, user 5, on seat 3. User 2 is on seat 1, and seat 2
        // stays empty because its applicant was removed. An empty seat shows a single space.
        waitFor(() -> "小星星".equals(nickname(room, 1)) && "夜猫子".equals(nickname(room, 3)));
        assertEquals(" ", nickname(room, 2));

        cardAction(room, 1, R.id.tv_kai_qi_jin_mai, "已禁麦");
        waitFor(() -> seat(room, 1).findViewById(R.id.iv_mic).getVisibility() == View.VISIBLE);
        cardAction(room, 1, R.id.tv_jin_yan, "已禁言");
        // Reopening the card shows the mute toggle's undo label.
        assertEquals("解除禁言", text(card(room, 1).findViewById(R.id.tv_jin_yan)));
        cardAction(room, 1, R.id.tv_jin_yan, "已解除禁言");
        // The gift goes through HTTP with no socket message, so the room is refreshed by hand. The
        // cover reads 20 for 2 units of gift 1, which is 10 per unit, the same rate as 10→100 and
        // +3→130 in the gift test.
        post(MyApplication.getInstance().getToken(), "/Api/UserCenterApi/giveGifts", "user_id", "2", "gift_id", "1", "number", "2", "type", "1", "room_id", "10001");
        room.refresh();
        waitFor(() -> "20".equals(text(seat(room, 1).findViewById(R.id.tv_cover))));
        cardAction(room, 1, R.id.tv_clear_xin_dong, "已清空心动值");
        waitFor(() -> "0".equals(text(seat(room, 1).findViewById(R.id.tv_cover))));
        cardAction(room, 1, R.id.tv_xia_mai, "已将TA抱下麦");
        waitFor(() -> " ".equals(nickname(room, 1)));
        // Sealing seat 3 clears its occupant, and the server then refuses a new apply to that
        // seat.
        cardAction(room, 3, R.id.tv_sealing_wheat, "已封麦");
        waitFor(() -> " ".equals(nickname(room, 3)));
        assertEquals("该麦位已锁定", post(t5, "applyWheat", "id", "10001", "pit_number", "3").getString("info"));
        click(room, R.id.tv_online);
        DialogRoomDetailOnlineUser online = waitForDialog(DialogRoomDetailOnlineUser.class, null);
        RecyclerView users = online.findViewById(R.id.rv);
        // The online list shows 4 users, and the third row is the one kicked. The server then
        // tells user 5 they were kicked, so the row order matters here.
        waitFor(() -> users.getChildCount() == 4);
        click(users.getChildAt(2));
        click(waitForDialog(DialogRoomDetailUserInfo.class, null), R.id.tv_ti_ren);
        waitForToast("已将TA踢出房间");
        assertEquals("你已被踢出该房间", post(t5, "userRoomInfo", "id", "10001").getString("info"));

        click(room, R.id.iv_more);
        // The owner menu shown earlier is passed as before, so the newly shown menu is the one
        // tapped.
        click(waitForDialog(DialogRoomDetailOwner.class, menu), R.id.tv_room_lock);
        DialogRoomDetailSetPwd lock = waitForDialog(DialogRoomDetailSetPwd.class, null);
        ((GridPasswordView) lock.findViewById(R.id.pswView)).setText("4321");
        click(lock, R.id.btn_submit);
        waitForToast("房间已加锁");
        String t6 = token("13800000006");
        assertEquals(2, post(t6, "userRoomInfo", "id", "10001").getIntValue("status"));
        // The lock must reach the open room's own bean, not only the server. Only then does the
        // menu offer unlocking.
        waitFor(() -> room.getBean().is_password() == 1);
        click(room, R.id.iv_more);
        DialogRoomDetailOwner unlock = waitForDialog(DialogRoomDetailOwner.class, null);
        assertEquals("房间解锁", text(unlock.findViewById(R.id.tv_room_lock)));
        click(unlock, R.id.tv_room_lock);
        waitForToast("房间已解锁");
        assertEquals(1, post(t6, "userRoomInfo", "id", "10001").getIntValue("status"));
    }

    @Test
    public void userCardsFollowProfileReportAndMyOwnCard() throws IOException {
        logIn();
        String t2 = token("13800000002");
        post(t2, "userRoomInfo", "id", "10002");
        // User 2 is seated on the host seat over HTTP before the room opens, so the room's first
        // load already shows them.
        post(t2, "applyWheat", "id", "10002", "pit_number", "9");
        RoomDetailActivity room = open("10002", true);
        waitFor(() -> "小星星".equals(nickname(room, 9)));
        DialogRoomDetailUserInfo card = card(room, 9);
        assertEquals("小星星", text(card.findViewById(R.id.tv_nickname)));
        assertEquals(View.GONE, card.findViewById(R.id.ll0).getVisibility());
        assertEquals("关注", text(card.findViewById(R.id.tv_focus)));
        click(card, R.id.tv_focus);
        waitForToast("关注成功");
        // The follow state is read from a freshly opened card, not from the card tapped before.
        assertEquals("已关注", text(card(room, 9).findViewById(R.id.tv_focus)));
        cardAction(room, 9, R.id.tv_focus, "取消关注成功");
        click(card(room, 9), R.id.riv);
        assertEquals("2", waitForStart(room, UserInfoActivity.class).getStringExtra("user_id"));
        click(card(room, 9), R.id.tv_report);
        // Robolectric records started activities without launching them, so the report screen is
        // built here from the recorded intent.
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, waitForStart(room, ReportActivity.class)).setup().get();
        assertEquals("举报用户", text(report.findViewById(R.id.tv_title)));
        ((TextView) report.findViewById(R.id.et)).setText("骚扰");
        click(report, R.id.btn_submit);
        waitForToast("举报成功");
        // A successful report finishes the screen itself. Its controller is not kept in opened.
        assertTrue(report.isFinishing());

        // As a visitor, the user may take an ordinary seat, unlike the host seat.
        click(seat(room, 1).findViewById(R.id.iv_add));
        waitFor(() -> room.getMySeat() == 1);
        click(room, R.id.tv_online);
        DialogRoomDetailOnlineUser online = waitForDialog(DialogRoomDetailOnlineUser.class, null);
        RecyclerView users = online.findViewById(R.id.rv);
        waitFor(() -> users.getChildCount() == 2);
        assertEquals("在线用户（2）", text(online.findViewById(R.id.tv_title)));
        // Loading more must not add duplicates: there are still 2 users, and the title still
        // counts 2.
        loadMore(online.findViewById(R.id.srl));
        assertEquals(2, online.getAdapter().getData().size());
        assertEquals("在线用户（2）", text(online.findViewById(R.id.tv_title)));
        // The second row is the signed-in user, so tapping it opens the user's own card, where
        // stepping down is available.
        click(users.getChildAt(1));
        DialogRoomDetailUserInfoMy mine = waitForDialog(DialogRoomDetailUserInfoMy.class, null);
        click(mine, R.id.tv_mic_up);
        waitFor(() -> room.getMySeat() == 0 && " ".equals(nickname(room, 1)));
    }

    @Test
    public void menusByRoleCloseMenuEmptySeatRulesFansCollectAndSpeaker() throws IOException {
        logIn();
        // User 2 follows user 1, so broadcasting to fans reaches one fan.
        post(token("13800000002"), "/api/user/follow", "user_id", "1", "type", "1");
        RoomDetailActivity room = open("10001", true);
        click(room, R.id.iv_more);
        DialogRoomDetailOwner menu = waitForDialog(DialogRoomDetailOwner.class, null);
        assertEquals("切换至听筒", text(menu.findViewById(R.id.tv_change)));
        // Switching to the earpiece turns speakerphone off, and the reopened menu then offers
        // switching back.
        click(menu, R.id.tv_change);
        assertFalse(room.getMRtcEngine().isSpeakerphoneEnabled());
        click(room, R.id.iv_more);
        menu = waitForDialog(DialogRoomDetailOwner.class, menu);
        assertEquals("切换至扬声器", text(menu.findViewById(R.id.tv_change)));
        click(menu, R.id.tv_broadcast_fans);
        waitForToast("已通知1位粉丝");
        // As owner, user 1 may take the host seat 9.
        click(seat(room, 9).findViewById(R.id.iv_add));
        waitFor(() -> room.getMySeat() == 9);
        click(seat(room, 4).findViewById(R.id.iv_add));
        // An owner tapping an empty seat gets the empty-seat dialog instead of sitting down.
        DialogRoomDetailClickEmptyPit empty = waitForDialog(DialogRoomDetailClickEmptyPit.class, null);
        assertEquals("开启禁麦", text(empty.findViewById(R.id.tv_jin_mai)));
        click(empty, R.id.tv_jin_mai);
        waitFor(() -> seat(room, 4).findViewById(R.id.iv_mic).getVisibility() == View.VISIBLE);
        click(room, R.id.iv_close);
        click(waitForDialog(DialogRoomDetailClose.class, null), R.id.tv3);
        assertTrue(text(waitForDialog(DialogRoomDetailPlay.class, null).findViewById(R.id.tv_content)).contains("泡泡糖的小屋"));
        click(room, R.id.iv_more);
        click(waitForDialog(DialogRoomDetailOwner.class, menu), R.id.tv_leave_room);
        waitFor(room::isFinishing);

        // User 1 administers this room, so the admin menu appears. It offers uncollecting because
        // the room is already collected.
        RoomDetailActivity managed = open("10003", true);
        click(managed, R.id.iv_more);
        DialogRoomDetailAdmin admin = waitForDialog(DialogRoomDetailAdmin.class, null);
        assertEquals("取消收藏房间", text(admin.findViewById(R.id.tv_collect_room)));
        click(admin, R.id.tv_collect_room);
        waitFor(() -> "收藏".equals(text(managed.findViewById(R.id.tv_collect))));

        // In this room, user 1 has neither role, so the plain user menu appears.
        RoomDetailActivity visited = open("10015", true);
        click(visited, R.id.iv_more);
        DialogRoomDetailUser user = waitForDialog(DialogRoomDetailUser.class, null);
        assertEquals("收藏房间", text(user.findViewById(R.id.tv_collect_room)));
        click(visited, R.id.tv_collect);
        waitFor(() -> "已收藏".equals(text(visited.findViewById(R.id.tv_collect))));
        // The collect tap must also reach the server, which is checked as the same user.
        assertEquals(1, post(MyApplication.getInstance().getToken(), "userRoomInfo", "id", "10015").getJSONObject("data").getIntValue("is_collect"));
        click(visited, R.id.tv_popularity);
        assertEquals("10015", waitForStart(visited, RankRoomActivity.class).getStringExtra("id"));
    }

    @Test
    public void givesAGiftToASeatWhichTheRoomSeesAndWithTooLittleMoneyGoesToRecharge() throws Exception {
        logIn();
        String t2 = token("13800000002");
        post(t2, "userRoomInfo", "id", "10002");
        post(t2, "applyWheat", "id", "10002", "pit_number", "1");
        // Seats user 2 and joins the socket as user 2 before the room opens, so the seat shows and
        // the gift broadcast can be heard.
        listen(t2, "10002");
        RoomDetailActivity room = open("10002", true);
        waitFor(() -> "小星星".equals(nickname(room, 1)));
        FragmentRoomDetailGift3 panel = openGifts(room);
        click(panel.getView().findViewById(R.id.tv_user));
        // The target picker is a popup window whose content view is a RecyclerView. It has one row
        // because only one user is seated.
        RecyclerView seated = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitFor(() -> seated.getChildCount() == 1);
        click(seated.getChildAt(0));
        assertEquals("小星星", text(panel.getView().findViewById(R.id.tv_user)));
        waitFor(() -> grid(panel) != null && grid(panel).getChildCount() == 3);
        click(grid(panel).getChildAt(0));
        click(panel.getView().findViewById(R.id.tv_count));
        RecyclerView counts = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // There are 7 count choices, and the second one sets the count to 10.
        waitFor(() -> counts.getChildCount() == 7);
        click(counts.getChildAt(1));
        assertEquals("10", text(panel.getView().findViewById(R.id.tv_count)));
        click(panel.getView().findViewById(R.id.btn_pay));
        JSONObject gift = hear("giveGift").getJSONObject("message");
        assertEquals("玫瑰", gift.getString("name"));
        assertEquals("小星星", gift.getJSONArray("to_user").getJSONObject(0).getString("nickname"));
        // Sending 10 of gift 1 spends user 1's whole balance. The backpack test shows the same
        // starting balance as 100.00, which makes 10.00 a unit. User 2 earns 10.00, and the seat
        // cover reaches 10 × 10 = 100.
        waitFor(() -> "0.00".equals(MyApplication.getInstance().user.getMoney()));
        assertEquals("0.00", server.store.user("1").getString("money"));
        assertEquals("10.00", server.store.user("2").getString("earnings"));
        // The gift notice in chat is the first message whose action attribute is 2.
        assertEquals("送给小星星", room.getChat().getMessageList().getAdapter().getData().stream().filter(m -> m.getIntAttribute("action", 0) == 2).findFirst().get().getBody().getMessage());
        waitFor(() -> "100".equals(text(seat(room, 1).findViewById(R.id.tv_cover))));
        synchronized (server.store) {
            // User 2 is funded so they can send 3 more units themselves. The socket message makes
            // the room refresh the cover to 100 + 3 × 10 = 130.
            server.store.user("2").put("money", "100.00");
        }
        post(t2, "/Api/UserCenterApi/giveGifts", "user_id", "2", "gift_id", "1", "number", "3", "type", "1", "room_id", "10002");
        other.send(new JSONObject().fluentPut("type", "giveGift").fluentPut("token", t2).fluentPut("room_id", "10002")
                .fluentPut("user_id", "2").fluentPut("gift_id", "1").fluentPut("number", "3").toJSONString());
        waitFor(() -> "130".equals(text(seat(room, 1).findViewById(R.id.tv_cover))));

        FragmentRoomDetailGift3 again = openGifts(room);
        waitFor(() -> grid(again) != null && grid(again).getChildCount() == 3);
        click(grid(again).getChildAt(0));
        click(again.getView().findViewById(R.id.btn_pay));
        // A panel opened from the gift button has no recipient selected, so paying is refused.
        waitForToast("请选择赠送对象");
        again.dismiss();
        click(card(room, 1), R.id.tv_present);
        // Opening the panel from the seat's card preselects that user. The old panel is passed so
        // the new fragment is awaited.
        FragmentRoomDetailGift3 toCard = waitForPanel(room, again);
        assertEquals("小星星", text(toCard.getView().findViewById(R.id.tv_user)));
        waitFor(() -> grid(toCard) != null && grid(toCard).getChildCount() == 3);
        click(grid(toCard).getChildAt(0));
        click(toCard.getView().findViewById(R.id.btn_pay));
        // The balance is 0.00 after the first gift, so paying fails. The money view then leads to
        // recharge.
        waitForToast("余额不足");
        click(toCard.getView().findViewById(R.id.tv_money));
        waitForStart(room, ChargeActivity.class);
    }

    @Test
    public void givesFromTheBackpackWhichLowersItsCount() throws IOException {
        logIn();
        String t2 = token("13800000002");
        post(t2, "userRoomInfo", "id", "10002");
        post(t2, "applyWheat", "id", "10002", "pit_number", "1");
        RoomDetailActivity room = open("10002", true);
        waitFor(() -> "小星星".equals(nickname(room, 1)));
        click(card(room, 1), R.id.tv_present);
        FragmentRoomDetailGift3 panel = waitForPanel(room, null);
        ((ViewPager) panel.getView().findViewById(R.id.svp)).setCurrentItem(1);
        RecyclerView bag = panel.getView().findViewById(R.id.rv);
        // The row's price view is checked for null first, because rows can be laid out before they
        // are bound.
        waitFor(() -> bag.getChildCount() == 1 && bag.getChildAt(0).findViewById(R.id.tv_price) != null && "x5".equals(text(bag.getChildAt(0).findViewById(R.id.tv_price))));
        click(bag.getChildAt(0));
        click(panel.getView().findViewById(R.id.btn_pay));
        waitForToast("赠送成功");
        // Giving one of the five backpack items leaves 4 and does not touch the balance.
        assertEquals(4, (int) server.store.bag("1").get("1"));
        assertEquals("100.00", server.store.user("1").getString("money"));
        FragmentRoomDetailGift3 again = openGifts(room);
        ((ViewPager) again.getView().findViewById(R.id.svp)).setCurrentItem(1);
        RecyclerView bag2 = again.getView().findViewById(R.id.rv);
        waitFor(() -> bag2.getChildCount() == 1 && bag2.getChildAt(0).findViewById(R.id.tv_price) != null && "x4".equals(text(bag2.getChildAt(0).findViewById(R.id.tv_price))));
    }

    @Test
    public void smashesGoldenEggsFromTheRoomIntoTheBackpackWhileOtherRoomsHearTheWin() throws Exception {
        logIn();
        synchronized (server.store) {
            // 1000.00 is enough for the batch. The hint gives 20 per smash, and the balance falls
            // to 800.00, so 200 / 20 = 10 smashes. That matches the 10 prizes summed below.
            server.store.user("1").put("money", "1000.00");
        }
        // The listener is in a different room, yet it hears the win broadcast.
        listen(token("13800000003"), "10005");
        RoomDetailActivity room = open("10002", true);
        click(room, R.id.iv_egg);
        ActivityController<EggActivity> eggScreen = Robolectric.buildActivity(EggActivity.class, waitForStart(room, EggActivity.class)).setup();
        opened.add(eggScreen);
        EggActivity egg = eggScreen.get();
        waitFor(() -> "20金币/次，连开中奖几率更高".equals(text(egg.findViewById(R.id.tv_hint))) && "1000.00".equals(text(egg.findViewById(R.id.tv_money))));
        click(egg, R.id.rb1);
        click(egg, R.id.btn_submit);
        DialogWinLog won = waitForDialog(DialogWinLog.class, null);
        waitFor(() -> "800.00".equals(text(egg.findViewById(R.id.tv_money))));
        int prizes = won.getAdapter().getData().stream().mapToInt(g -> Integer.parseInt(g.getNumber())).sum();
        assertEquals(10, prizes);
        synchronized (server.store) {
            // The backpack total is 15, the 10 prizes on top of the items it held before.
            assertEquals(15, server.store.bag("1").values().stream().mapToInt(Integer::intValue).sum());
        }
        JSONObject win = hear("refresh1").getJSONObject("message");
        assertEquals("泡泡糖", win.getString("nickname"));
        assertEquals(won.getAdapter().getData().size(), win.getJSONArray("gift").size());

        click(egg, R.id.btn0);
        // Page 0 lists the user's wins, as many entries as the win dialog showed.
        waitFor(() -> listOnPage(egg, 0).getData().size() == won.getAdapter().getData().size());
        click(egg, R.id.btn1);
        waitFor(() -> text(pageOf(egg, 1).findViewById(R.id.tv)).contains("每次砸蛋花费20金币"));
        ((Egg1Fragment) egg.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof Egg1Fragment).findFirst().get()).goldenHelp(new Egg1Bean());
        assertEquals("", text(pageOf(egg, 1).findViewById(R.id.tv))); // a help without content
        click(egg, R.id.btn2);
        waitFor(() -> listOnPage(egg, 2).getData().size() == 3);
        click(egg, R.id.btn3);
        waitFor(() -> listOnPage(egg, 3).getData().size() == 1);
        assertEquals("泡泡糖", ((Egg3Bean) listOnPage(egg, 3).getData().get(0)).getNickname());
    }

    /** Loads the next page and waits until it is in (another load-more can start). */
    private static void loadMore(SmartRefreshLayout srl) {
        // SmartRefreshLayout's autoLoadMore returns false while a load is still running. The wait
        // keeps calling it, so it ends only once the first load is over and a new one has started.
        srl.autoLoadMore();
        waitFor(srl::autoLoadMore);
    }

    private static View pageOf(EggActivity egg, int page) {
        // Pages are matched by class simple name "Egg" + page + "Fragment". If that page is not
        // added yet, get() throws, so callers click the page button first and read inside a wait.
        return egg.getSupportFragmentManager().getFragments().stream().filter(f -> f.getClass().getSimpleName().equals("Egg" + page + "Fragment")).findFirst().get().getView();
    }

    private static BaseQuickAdapter<?, ?> listOnPage(EggActivity egg, int page) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) pageOf(egg, page).findViewById(R.id.rv)).getAdapter();
    }

    private static FragmentRoomDetailGift3 openGifts(RoomDetailActivity room) {
        // The current panel, possibly null, is kept so the wait can tell a newly made panel from
        // it.
        Object before = room.getSupportFragmentManager().findFragmentByTag("gift");
        click(room, R.id.iv_gift);
        return waitForPanel(room, before);
    }

    private static FragmentRoomDetailGift3 waitForPanel(RoomDetailActivity room, Object before) {
        // The panel's view must also exist, because callers read its views straight after.
        waitFor(() -> room.getSupportFragmentManager().findFragmentByTag("gift") != before
                && room.getSupportFragmentManager().findFragmentByTag("gift").getView() != null);
        return (FragmentRoomDetailGift3) room.getSupportFragmentManager().findFragmentByTag("gift");
    }

    /** Opens the room from its card in the room search results, and waits until it is entered (unless it asks a password). */
    private RoomDetailActivity open(String roomId, boolean entered) {
        // The room id is the search keyword, and the first card is assumed to be that room.
        ActivityController<SearchResultActivity> search = Robolectric.buildActivity(SearchResultActivity.class,
                new Intent(MyApplication.getInstance(), SearchResultActivity.class).putExtra("keyword", roomId)).setup();
        opened.add(search);
        RecyclerView cards = search.get().findViewById(R.id.rv);
        waitFor(() -> cards.getChildCount() > 0);
        click(cards.getChildAt(0).findViewById(R.id.ll_cotainer));
        // The room activity is built from the intent the card click started, since Robolectric
        // does not launch it.
        ActivityController<RoomDetailActivity> room = Robolectric.buildActivity(RoomDetailActivity.class, waitForStart(search.get(), RoomDetailActivity.class)).setup();
        opened.add(room);
        // Waiting for the bean and for the host seat's view means the room is loaded and its seats
        // are laid out.
        if (entered) waitFor(() -> room.get().getBean() != null && seat(room.get(), 9) != null);
        return room.get();
    }

    private static RecyclerView seats(RoomDetailActivity room) {
        return room.findViewById(R.id.rv);
    }

    /** The seat's view: the host seat 9 comes first, then seats 1–8. */
    private static View seat(RoomDetailActivity room, int pit) {
        // Maps seat 9 to position 0 and seats 1–8 to their own numbers, so seat 4 is position 4.
        // The result is null while that row is not laid out.
        RecyclerView.ViewHolder holder = seats(room).findViewHolderForAdapterPosition(pit == 9 ? 0 : pit);
        return holder == null ? null : holder.itemView;
    }

    private static String nickname(RoomDetailActivity room, int pit) {
        // An empty seat shows a single space here.
        return text(seat(room, pit).findViewById(R.id.tv_nicname));
    }

    /** Taps the user on the seat and waits for their card. */
    private static DialogRoomDetailUserInfo card(RoomDetailActivity room, int pit) {
        // The previously latest dialog is remembered, so a card shown earlier is not taken for the
        // new one.
        Dialog before = ShadowDialog.getLatestDialog();
        click(seat(room, pit).findViewById(R.id.riv));
        return waitForDialog(DialogRoomDetailUserInfo.class, before);
    }

    private static void cardAction(RoomDetailActivity room, int pit, int action, String toast) {
        click(card(room, pit), action);
        waitForToast(toast);
    }

    /** Waits until the latest dialog is a showing one of that type, other than before. */
    private static <T extends Dialog> T waitForDialog(Class<T> type, Dialog before) {
        // All three checks are needed: the right type, a dialog newer than before, and a dialog
        // actually showing.
        waitFor(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    private static void click(Dialog dialog, int id) {
        click(dialog.findViewById(id));
    }

    /** The gift page's grid, once the panel has made it. */
    private static RecyclerView grid(FragmentRoomDetailGift3 panel) {
        // This is null until the panel has built its gift page, which is why callers check for
        // null inside their waits.
        return panel.getView().findViewById(R.id.gv);
    }

    /** Who sits on the seat, as a seat-change message tells it. */
    private static String pit(JSONObject message, int pit) {
        // Walks the message's list.house_pit entries and returns the user_id of the entry with
        // that pit_number. An empty seat gives the empty string, and null means the seat is not
        // listed.
        for (Object p : message.getJSONObject("message").getJSONObject("list").getJSONArray("house_pit")) {
            if (((JSONObject) p).getIntValue("pit_number") == pit) return ((JSONObject) p).getString("user_id");
        }
        return null;
    }
}
