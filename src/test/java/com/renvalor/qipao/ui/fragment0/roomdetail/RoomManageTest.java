/*
 * Drives the room-management screens under Robolectric, with the owner of room 10001 logged in.
 * Each test seeds state through post calls and enters a room. It opens a screen from the owner
 * menu, then follows each started intent by building the target activity itself with start. Every
 * controller built is recorded in opened, so leave can destroy them all and close the socket after
 * each test. returnTo pauses and resumes a recorded screen to stand in for coming back to it.
 * Assertions read view text, adapter data, messages gathered by hear and heard, toasts and
 * server.store.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.renvalor.qipao.AppTest;
import com.renvalor.qipao.MyApplication;
import com.renvalor.qipao.R;
import com.renvalor.qipao.ui.fragment0.roomdetail.micsetting.MicSettingActivity;
import com.renvalor.qipao.ui.fragment0.roomdetail.micsetting.pitearnings.PitEarningsActivity;
import com.renvalor.qipao.ui.fragment0.roomdetail.roominfo.RoomInfoActivity;
import com.renvalor.qipao.ui.fragment0.roomdetail.roominfo.bannedlist.BannedListActivity;
import com.renvalor.qipao.ui.fragment0.roomdetail.roominfo.greeting.GreetingActivity;
import com.renvalor.qipao.ui.fragment0.roomdetail.roominfo.managelist.DialogManageAdd;
import com.renvalor.qipao.ui.fragment0.roomdetail.roominfo.managelist.ManageListActivity;
import com.renvalor.qipao.ui.fragment0.roomdetail.roominfo.play.PlayActivity;
import com.renvalor.qipao.ui.fragment0.roomdetail.roominfo.roomname.RoomNameActivity;
import com.renvalor.qipao.ui.fragment0.roomdetail.roominfo.template.TemplateActivity;
import com.renvalor.qipao.ui.fragment0.roomdetail.tagchoose.TagChooseActivity;
import com.renvalor.xqipao.ui.room.activity.RoomSettingActivity;
import com.renvalor.xqipao.utils.WebSocketUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Room info and management, mic settings and seat earnings, opened by the owner (user 1) of room 10001 from its menu. */
public class RoomManageTest extends AppTest {
    /**
     * Every controller built by enter and start, in build order; leave destroys each one and
     * returnTo searches them by identity.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Controller of the room entered last; each enter call replaces it, so after enter("10002") it
     * points at room 10002.
     */
    private ActivityController<RoomDetailActivity> room;

    @After
    public void leave() {
        // Screens are destroyed first, then the shared WebSocketUtils socket is closed, so no
        // connection carries over into the next test.
        for (ActivityController<?> c : opened) c.destroy();
        WebSocketUtils.getInstance().closeSocket();
    }

    @Test
    public void roomInfoShowsTheRoomsSettingsAndCounts() throws IOException {
        logIn();
        // Seeds one muted user (2) and one kicked user (3) before the screen opens, which is why
        // both counts below are expected to read "1".
        post(me(), "setRoomBanned", "id", "10001", "user_id", "2", "type", "1");
        post(me(), "kickOutRoom", "id", "10001", "user_id", "3");
        RoomInfoActivity info = fromMenu(R.id.tv_room_info, RoomInfoActivity.class);
        // The screen loads asynchronously, so the name is waited for and the other fields are then
        // read as already filled.
        waitFor(() -> "泡泡糖的小屋".equals(text(info, R.id.tv_room_name)));
        assertEquals("1/20", text(info, R.id.tv_manager));
        assertEquals("1", text(info, R.id.tv_banned));
        assertEquals("1", text(info, R.id.tv_fobid));
        assertEquals("聊天", text(info, R.id.tv_room_lable));
    }

    @Test
    public void renamesTheRoomAndEditsItsRulesAndGreeting() {
        logIn();
        RoomInfoActivity info = fromMenu(R.id.tv_room_info, RoomInfoActivity.class);
        // Each row holds the row to tap, the edit screen it must start, the text view on the info
        // screen that shows the value, and the new value.
        Object[][] rows = {{R.id.ll_room_name, RoomNameActivity.class, R.id.tv_room_name, "新名字"},
                {R.id.ll_play, PlayActivity.class, R.id.tv_play, "猜歌名"}, {R.id.ll_greeting, GreetingActivity.class, R.id.tv_greeting, "欢迎光临"}};
        for (Object[] row : rows) {
            click(info, (int) row[0]);
            // Robolectric only records the started intent, so waitForStart returns it and start
            // builds the edit screen by hand.
            Activity edit = start(waitForStart(info, (Class<?>) row[1]));
            ((TextView) edit.findViewById(R.id.et)).setText((String) row[3]);
            click(edit, R.id.tv_right);
            // Saving finishes the edit screen; waiting for that keeps the next row from starting
            // before the save is done.
            waitFor(edit::isFinishing);
            // The resume stands in for returning from the edit screen, and the following wait
            // needs the info screen to show the new value after it.
            returnTo(info);
            waitFor(() -> row[3].equals(text(info, (int) row[2])));
        }
        // Of the three edits, only the room name is also checked against the server's stored room.
        assertEquals("新名字", server.store.rooms.get("10001").getString("room_name"));
    }

    @Test
    public void managersAreListedAddedAndRemovedAndTheRoomHearsIt() throws Exception {
        logIn();
        String t2 = token("13800000002");
        // User 2 listens in room 10001, so room broadcasts such as setManager can be checked with
        // hear.
        listen(t2, "10001");
        RoomInfoActivity info = fromMenu(R.id.tv_room_info, RoomInfoActivity.class);
        click(info, R.id.ll_manage_list);
        ManageListActivity list = start(waitForStart(info, ManageListActivity.class));
        // The list starts with one manager, matching the "1/20" the info screen shows.
        waitFor(() -> list.getAdapter().getData().size() == 1);
        // Each pass opens a fresh DialogManageAdd from iv_right; "99" must end in the
        // user-not-found toast and "2" in the success toast.
        for (String id : new String[]{"99", "2"}) {
            click(list, R.id.iv_right);
            Dialog add = ShadowDialog.getLatestDialog();
            assertEquals(DialogManageAdd.class, add.getClass());
            ((TextView) add.findViewById(R.id.et_add)).setText(id);
            add.findViewById(R.id.tv_sure).performClick();
            waitForToast(id.equals("2") ? "设置成功" : "用户不存在");
        }
        // The setManager broadcast names the new manager as otherUser.
        assertEquals("2", hear("setManager").getJSONObject("message").getString("otherUser"));
        waitFor(() -> list.getAdapter().getData().size() == 2);
        RecyclerView rows = list.findViewById(R.id.rv);
        // Waits for two bound rows; the row at index 1 is user 2, whose remove button is tapped.
        waitFor(() -> rows.getChildCount() == 2);
        rows.getChildAt(1).findViewById(R.id.btn_remove).performClick();
        assertEquals("2", hear("deleteManager").getJSONObject("message").getString("otherUser"));
        // Once the deleteManager broadcast is heard, the adapter must already be back to one
        // entry.
        assertEquals(1, list.getAdapter().getData().size());

        // Opened directly with role 2 rather than from the menu; with that role the add icon must
        // be hidden.
        ManageListActivity asAdmin = start(new Intent(info, ManageListActivity.class).putExtra("id", "10001").putExtra("role", 2));
        assertEquals(View.GONE, asAdmin.findViewById(R.id.iv_right).getVisibility());

        // User 2's socket joins room 10002 first; heard is cleared so the next wait only matches a
        // join sent after the owner enters.
        other.send(new JSONObject().fluentPut("type", "joinGroup").fluentPut("token", t2).fluentPut("room_id", "10002").toJSONString());
        heard.clear();
        // enter replaces room, so the role check below reads room 10002's bean.
        enter("10002");
        waitFor(() -> heard.stream().anyMatch(m -> "joinGroup".equals(m.getString("type")) && "10002".equals(m.getString("room_id"))));
        // User 2 makes user 1 a manager on the server, then announces it over the socket; the
        // owner's open room must then report role 2.
        post(t2, "setRoomManager", "id", "10002", "user_id", "1");
        other.send(new JSONObject().fluentPut("type", "setManager").fluentPut("token", t2).fluentPut("room_id", "10002").fluentPut("user_id", "1").toJSONString());
        waitFor(() -> room.get().getBean().getRole() == 2);
    }

    @Test
    public void muteAndEntryBanListsRemoveTheirRows() throws IOException {
        logIn();
        post(me(), "setRoomBanned", "id", "10001", "user_id", "2", "type", "1");
        post(me(), "kickOutRoom", "id", "10001", "user_id", "3");
        RoomInfoActivity info = fromMenu(R.id.tv_room_info, RoomInfoActivity.class);
        // Both rows open BannedListActivity: ll_banned the mute list, ll_forbid the entry-ban
        // list, each holding the one user seeded above.
        for (int row : new int[]{R.id.ll_banned, R.id.ll_forbid}) {
            click(info, row);
            BannedListActivity list = start(waitForStart(info, BannedListActivity.class));
            RecyclerView rows = list.findViewById(R.id.rv);
            // Waits for both the data and a bound row, since the remove button is taken from the
            // first child view.
            waitFor(() -> list.getAdapter().getData().size() == 1 && rows.getChildCount() == 1);
            rows.getChildAt(0).findViewById(R.id.btn_remove).performClick();
            waitFor(() -> list.getAdapter().getData().isEmpty());
        }
        returnTo(info);
        // After both lists are emptied, resuming the info screen must show zero for both counts.
        waitFor(() -> "0".equals(text(info, R.id.tv_banned)) && "0".equals(text(info, R.id.tv_fobid)));
    }

    @Test
    public void aListThatFailsToLoadCanBePulledAgain() {
        logIn();
        // The manager list and the ban list with type 1 and type 2, all built directly rather than
        // through the menu.
        for (Intent intent : new Intent[]{new Intent(MyApplication.getInstance(), ManageListActivity.class),
                new Intent(MyApplication.getInstance(), BannedListActivity.class).putExtra("type", 1),
                new Intent(MyApplication.getInstance(), BannedListActivity.class).putExtra("type", 2)}) {
            SmartRefreshLayout srl = start(intent.putExtra("id", "10002")).findViewById(R.id.srl); // a room user 1 only visits
            // autoRefresh returns a boolean, so waitFor retries it until the list accepts a new
            // pull after its first load has ended.
            waitFor(srl::autoRefresh);
        }
    }

    @Test
    public void picksTheRoomLabelButNotASystemOneAndOpensTheTemplatePage() {
        logIn();
        RoomInfoActivity info = fromMenu(R.id.tv_room_info, RoomInfoActivity.class);
        waitFor(() -> "聊天".equals(text(info, R.id.tv_room_lable)));
        click(info, R.id.ll_room_lable);
        TagChooseActivity tags = start(waitForStart(info, TagChooseActivity.class));
        RecyclerView rows = tags.findViewById(R.id.rv);
        // Four tags are bound; the first is checked because it matches the current label, and
        // tapping index 2 picks it and closes the screen.
        waitFor(() -> rows.getChildCount() == 4);
        assertEquals(true, tags.getAdapter().getData().get(0).isChecked());
        rows.getChildAt(2).performClick();
        waitFor(tags::isFinishing);
        returnTo(info);
        waitFor(() -> "交友".equals(text(info, R.id.tv_room_lable)));

        // Marks the stored room's label as type 1, then resumes so the bean reloads with
        // label_type 1 before the label row is tapped again.
        server.store.rooms.get("10001").put("label_type", 1);
        returnTo(info);
        waitFor(() -> info.getBean().getLabel_type() == 1);
        click(info, R.id.ll_room_lable);
        // With label_type 1 the tap only shows a toast, and the template row still opens its page.
        waitForToast("系统标签无法修改");
        click(info, R.id.ll_template);
        assertEquals("模板切换", text(start(waitForStart(info, TemplateActivity.class)), R.id.tv_title));
    }

    @Test
    public void micSettingsSwitchSeatModeAndHeartValuesAndClearThem() throws Exception {
        logIn();
        String t2 = token("13800000002");
        listen(t2, "10001");
        MicSettingActivity mic = fromMenu(R.id.tv_mic_setting, MicSettingActivity.class);
        // Turning off free seating must make user 2's seat request come back as the
        // wait-for-approval message instead of a seat.
        click(mic, R.id.sc);
        waitForToast("已关闭自由上麦");
        // User 2 loads the room before applying for seat 1.
        post(t2, "userRoomInfo", "id", "10001");
        assertEquals("已申请上麦，请等待房主同意", post(t2, "applyWheat", "id", "10001", "pit_number", "1").getString("info"));
        click(mic, R.id.sc_cardiac);
        waitForToast("已关闭心动值");
        // The setCardiac broadcast carries cardiac 2 under message.list.house_user after the
        // switch is turned off.
        assertEquals(2, hear("setCardiac").getJSONObject("message").getJSONObject("list").getJSONObject("house_user").getIntValue("cardiac"));
        click(mic, R.id.ll_clear);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("已清空心动值");
        hear("clearRoomCardiac");
        // Returns RESULT_CANCELED from the mic screen to the room; even then the room bean must
        // reload with wheat 2 and cardiac 2.
        shadowOf(room.get()).receiveResult(new Intent(room.get(), MicSettingActivity.class), Activity.RESULT_CANCELED, null);
        waitFor(() -> room.get().getBean().getWheat() == 2 && room.get().getBean().getCardiac() == 2);
    }

    @Test
    public void seatEarningsListTheHostSeatFirstThenSeatsOneToEight() throws IOException {
        logIn();
        String t2 = token("13800000002");
        post(t2, "userRoomInfo", "id", "10001");
        // User 2 takes seat 1 and the owner takes seat 9; the owner then gives 3 of gift 1 to user
        // 2 and 1 to himself.
        post(t2, "applyWheat", "id", "10001", "pit_number", "1");
        MicSettingActivity mic = fromMenu(R.id.tv_mic_setting, MicSettingActivity.class);
        post(me(), "applyWheat", "id", "10001", "pit_number", "9");
        post(me(), "/Api/UserCenterApi/giveGifts", "user_id", "2", "gift_id", "1", "number", "3", "type", "1", "room_id", "10001");
        post(me(), "/Api/UserCenterApi/giveGifts", "user_id", "1", "gift_id", "1", "number", "1", "type", "1", "room_id", "10001");
        click(mic, R.id.ll_pit_earning);
        PitEarningsActivity earnings = start(waitForStart(mic, PitEarningsActivity.class));
        RecyclerView rows = earnings.findViewById(R.id.rv);
        // The expected totals imply 10 per gift: the owner's seat 9 row comes first as the host
        // seat with 10, and seat 1 shows 3 × 10 = 30 from one giver.
        waitFor(() -> "10".equals(text(rows.getChildAt(0).findViewById(R.id.tv_user_number))));
        assertEquals("主持麦", text(rows.getChildAt(0).findViewById(R.id.tv_pit_number)));
        assertEquals("1号麦", text(rows.getChildAt(1).findViewById(R.id.tv_pit_number)));
        assertEquals("30", text(rows.getChildAt(1).findViewById(R.id.tv_user_number)));
        assertEquals("1", text(rows.getChildAt(1).findViewById(R.id.tv_number)));
        // Seats with no gifts still get a row, showing 0.
        assertEquals("0", text(rows.getChildAt(2).findViewById(R.id.tv_user_number)));
    }

    @Test
    public void roomSettingsFromTheRoomInfoRouteSaveAndTheSocketTellsTheRoom() throws Exception {
        logIn();
        // User 2 listens in room 10001 so the updateRoomInfo broadcast can be heard.
        listen(token("13800000002"), "10001");
        WebSocketUtils.getInstance().initSocket();
        waitFor(() -> {
            // joinGroup is resent on each poll until a joinGroup message is heard, since the
            // socket may not be connected on the first try.
            WebSocketUtils.getInstance().joinGroup("10001");
            return heard.stream().anyMatch(m -> "joinGroup".equals(m.getString("type")));
        });
        // A bare activity serves as the caller, so the routed navigation with request code 0 is
        // recorded on it.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/room/RoomInfoActivity").withString("roomId", "10001").withInt("jurisdiction", 1).withString("password", "").navigation(caller, 0);
        RoomSettingActivity settings = start(waitForStart(caller, RoomSettingActivity.class));
        RecyclerView bgs = settings.findViewById(R.id.recyclerView_room_bg), labels = settings.findViewById(R.id.recyclerView_room_type);
        // Waits for the loaded name, two backgrounds and four labels before any of them is tapped.
        waitFor(() -> "泡泡糖的小屋".equals(text(settings, R.id.ed_room_name)) && bgs.getChildCount() == 2 && labels.getChildCount() == 4);
        ((TextView) settings.findViewById(R.id.ed_room_name)).setText("新小屋");
        ((TextView) settings.findViewById(R.id.ed_welcom)).setText("欢迎");
        // Background index 1 must be saved as "bg2.png" and label index 2 as "交友", as the checks
        // at the end show.
        bgs.getChildAt(1).performClick();
        labels.getChildAt(2).performClick();
        ((RecyclerView) settings.findViewById(R.id.recyclerView_room)).getChildAt(0).performClick();
        // Writes a small temporary .png file for the cover picker to return.
        File png = File.createTempFile("cover", ".png");
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        click(settings, R.id.tv_replace);
        // tv_replace starts a picker; feeding its intent back as RESULT_OK with the file's Uri
        // must make the app upload it, seen by file name in server.store.uploads.
        shadowOf(settings).receiveResult(shadowOf(settings).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitFor(() -> server.store.uploads.keySet().stream().anyMatch(k -> k.endsWith(png.getName())));
        click(settings, R.id.ll_private);
        click(settings, R.id.ll_private); // tapped again, it stays private
        // Saving while private with no password is refused with a toast; the second save with
        // "1234" goes through.
        click(settings, R.id.tv_right);
        waitForToast("请输入4位房间密码");
        ((TextView) settings.findViewById(R.id.ed_password)).setText("1234");
        click(settings, R.id.tv_right);
        waitForToast("房间信息修改完成");
        // The broadcast to the room carries the new name, label and is_password "1".
        JSONObject told = hear("updateRoomInfo").getJSONObject("message").getJSONObject("list").getJSONObject("house_user");
        assertEquals("新小屋", told.getString("room_name"));
        assertEquals("交友", told.getString("label_name"));
        assertEquals("1", told.getString("is_password"));
        JSONObject room = server.store.rooms.get("10001");
        // The stored greeting is expected with two ideographic spaces (U+3000) in front of the
        // text typed in.
        assertEquals(Arrays.asList("1234", "\u3000\u3000欢迎", "bg2.png", true),
                Arrays.asList(room.getString("password"), room.getString("greeting"), room.getString("bg_picture"), room.getString("cover_picture").endsWith(png.getName())));
    }

    /** Enters room 10001 and picks the item from the owner's menu; returns the screen it opens. */
    private <T extends Activity> T fromMenu(int item, Class<T> screen) {
        // Enters the room fresh, so room points at this room for the menu.
        enter("10001");
        click(room.get(), R.id.iv_more);
        // Waits until the owner menu dialog is both the latest dialog and showing before tapping
        // an item in it.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogRoomDetailOwner && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(item).performClick();
        return start(waitForStart(room.get(), screen));
    }

    private void enter(String roomId) {
        // Builds and sets up RoomDetailActivity with the room id extra, records it for teardown,
        // and waits until its bean has loaded.
        room = Robolectric.buildActivity(RoomDetailActivity.class, new Intent(MyApplication.getInstance(), RoomDetailActivity.class).putExtra("id", roomId)).setup();
        opened.add(room);
        waitFor(() -> room.get().getBean() != null);
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T start(Intent intent) {
        // Resolves the class from the intent's component and runs setup; the controller is
        // recorded so leave destroys it.
        ActivityController<Activity> c = Robolectric.buildActivity(classOf(intent), intent).setup();
        opened.add(c);
        return (T) c.get();
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> classOf(Intent intent) {
        try {
            // The intent must name an explicit component; a class that cannot be found becomes an
            // AssertionError so the test fails plainly.
            return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Back on the screen from the one it opened: it resumes. */
    private void returnTo(Activity screen) {
        // Matches by identity; a screen that was not built through enter or start is left alone.
        for (ActivityController<?> c : opened) if (c.get() == screen) c.pause().resume();
    }

    private static String text(Activity screen, int id) {
        return text(screen.findViewById(id));
    }

    private static String me() {
        // Token of the logged-in user, used to post as the owner.
        return MyApplication.getInstance().getToken();
    }

}
