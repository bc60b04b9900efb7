/*
 * Exercises the me tab and the screens it opens, all against the stub server's store. Most tests
 * log in as user 1 and then either seed follow relations, visitors and photos directly in the
 * store or act through the screens. They then check both the shown labels and the store, so
 * server-side effects such as saved nicknames, uploads and relations are verified. Started screens
 * are usually rebuilt from the very intent that was sent, so extras travel the same way as in the
 * app. Some tests switch the app's token to another user to read that user's view.
 */
package com.renvalor.qipao.ui.fragment2.me;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.renvalor.qipao.AppTest;
import com.renvalor.qipao.R;
import com.renvalor.qipao.ui.fragment0.roomdetail.userinfo.UserInfoActivity;
import com.renvalor.qipao.ui.fragment2.friends.FriendsActivity;
import com.renvalor.qipao.ui.fragment2.myinfo.MyInfoActivity;
import com.renvalor.qipao.ui.fragment2.myinfo.NicknameActivity;
import com.renvalor.qipao.ui.fragment2.verify.VerifyActivity;
import com.renvalor.qipao.ui.fragment2.visit.VisitActivity;
import com.renvalor.xqipao.ui.ImageBrowseActivity;
import com.renvalor.xqipao.ui.home.activity.ChatActivity;
import com.renvalor.xqipao.ui.home.fragment.MeFragment;
import com.renvalor.xqipao.ui.me.activity.UserInfoxActivity;
import com.renvalor.xqipao.ui.room.activity.RoomActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The me tab, the profile editor, completeness, friends, visitors, the completion route, profiles. */
public class MeTabTest extends AppTest {

    /**
     * Reads a TextView's current text by id, for comparing labels in waits and assertions.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Writes a follow relation straight into the store, from one user id to another, without going
     * through any screen.
     */
    private void follow(String from, String to) {
        server.store.relations.add(new JSONObject().fluentPut("kind", "follow").fluentPut("user_id", from).fluentPut("to", to));
    }

    /**
     * With 1→3, 3→1 and 4→1, user 1 has one mutual friend (3), follows one user (3) and has two
     * fans (3 and 4), which gives the counts 1, 1 and 2 below.
     */
    @Test
    public void meTabShowsMyCountsCopiesTheIdAndOpensItsRows() {
        logIn();
        follow("1", "3");
        follow("3", "1");
        follow("4", "1");
        // show() from the base test hosts the fragment; its activity is then used for view lookups
        // and started intents.
        Activity host = show(MeFragment.newInstance("我的")).getActivity();
        waitFor(() -> text(host, R.id.tv_nick_name).equals("泡泡糖"));
        assertEquals("ID: 100001", text(host, R.id.tv_id));
        assertEquals("1", text(host, R.id.tv_friend_count));
        assertEquals("1", text(host, R.id.tv_follow_count));
        assertEquals("2", text(host, R.id.tv_fans_count));
        click(host, R.id.tv_copy);
        waitForToast("复制成功");
        // The host stays open, so each row click starts its own screen and every wait sees the
        // next started intent.
        click(host, R.id.rl_fans);
        waitForStart(host, FriendsActivity.class);
        click(host, R.id.rl_visit);
        waitForStart(host, VisitActivity.class);
        click(host, R.id.rl_auth);
        waitForStart(host, VerifyActivity.class);
        click(host, R.id.riv);
        waitForStart(host, MyInfoActivity.class);
        // The service row starts an intent with no screen class, so the test polls the application
        // for the next started activity and compares its data string exactly.
        click(host, R.id.rl_service);
        Intent[] qq = new Intent[1];
        waitFor(() -> (qq[0] = shadowOf(host.getApplication()).getNextStartedActivity()) != null);
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800012345&version=1", qq[0].getDataString());
    }

    @Test
    public void editorSavesTheNicknameAndUploadsTheAvatar() throws Exception {
        logIn();
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        click(info, R.id.ll_nickname);
        Intent edit = waitForStart(info, NicknameActivity.class);
        // The nickname editor's result is fed back by hand. The server must store the new name
        // first, and then the label shows it.
        shadowOf(info).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("nickname", "新名字"));
        waitFor(() -> "新名字".equals(server.store.user("1").getString("nickname")));
        waitFor(() -> text(info, R.id.tv_nickname).equals("新名字"));
        // The temp file holds only the four PNG signature bytes, enough to be picked and uploaded
        // as an image file.
        File png = File.createTempFile("avatar", ".png");
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        click(info, R.id.ll_photo);
        Intent pick = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The saved avatar path ends with the temp file's name, and the store keeps the upload
        // under that same path.
        waitFor(() -> server.store.user("1").getString("head_picture").endsWith(png.getName()));
        assertTrue(server.store.uploads.containsKey(server.store.user("1").getString("head_picture")));
        String saved = server.store.user("1").getString("head_picture");
        // The second pick points at a file with a prefixed name that was never written, so the
        // upload fails with a toast and the saved avatar stays unchanged.
        click(info, R.id.ll_photo);
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(png.getParent(), "gone_" + png.getName()))));
        waitForToast("上传失败");
        assertEquals(saved, server.store.user("1").getString("head_picture"));
    }

    @Test
    public void completenessOpensTheEditorWhileSomethingIsMissing() {
        logIn();
        VerifyActivity verify = Robolectric.buildActivity(VerifyActivity.class).setup().get();
        // The seeded user has something to complete, so the button reads "去完善" and opens the
        // profile editor.
        assertEquals("去完善", text(verify, R.id.btn));
        click(verify, R.id.btn);
        waitForStart(verify, MyInfoActivity.class);
    }

    @Test
    public void followingTabListsWhoIFollowAndOpensTheirProfile() {
        logIn();
        follow("1", "3");
        // The index extra 1 opens the following list, where user 1's single follow of user 3 is
        // the only row.
        FriendsActivity friends = Robolectric.buildActivity(FriendsActivity.class, new Intent().putExtra("index", 1)).setup().get();
        waitFor(() -> friends.findViewById(R.id.ll_cotainer) != null && friends.findViewById(R.id.ll_cotainer).isShown());
        click(friends, R.id.ll_cotainer);
        assertEquals("3", waitForStart(friends, UserInfoActivity.class).getStringExtra("user_id"));
    }

    @Test
    public void visitingAProfileAddsMeToTheVisitors() {
        logIn();
        // Opening user 3's profile is enough for the server to record a visitors entry on user 3.
        Robolectric.buildActivity(UserInfoActivity.class, new Intent().putExtra("user_id", "3")).setup();
        waitFor(() -> server.store.user("3").containsKey("visitors"));
        // Acting as user 3 through a fresh token, the visitors screen must list user 1's nickname.
        com.renvalor.qipao.MyApplication.getInstance().setToken(server.store.newToken(server.store.user("3")));
        VisitActivity visit = Robolectric.buildActivity(VisitActivity.class).setup().get();
        waitFor(() -> visit.findViewById(R.id.tv_name) != null && text(visit, R.id.tv_name).equals("泡泡糖"));
    }

    @Test
    public void completionRouteOpensTheProfileEditor() {
        logIn();
        // A bare Activity is built only to give waitForStart a screen to watch while the route is
        // navigated without one.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/me/PerfectInformationActivity").withInt("labelCount", 0).navigation();
        waitForStart(from, MyInfoActivity.class);
    }

    @Test
    public void profileFollowAndUnfollowChangeTheFanCount() {
        logIn();
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class, new Intent().putExtra("user_id", "3")).setup().get();
        waitFor(() -> text(profile, R.id.btn_focus).equals("+关注"));
        click(profile, R.id.btn_focus);
        waitFor(() -> text(profile, R.id.btn_focus).equals("已关注"));
        // Following adds exactly one relation to user 3 and unfollowing removes it, with the
        // button label switching each time.
        assertEquals(1, server.store.relations.stream().filter(r -> r.getString("to").equals("3")).count());
        click(profile, R.id.btn_focus);
        waitFor(() -> text(profile, R.id.btn_focus).equals("+关注"));
        assertEquals(0, server.store.relations.stream().filter(r -> r.getString("to").equals("3")).count());
    }

    @Test
    public void visitorOpensTheirProfileWhereFollowChangesTheFansAndChatAndRoomOpen() {
        logIn();
        // User 1 is given user 3 as a visitor, and user 3 is given one photo, so the visitor row
        // and the profile banner both have content.
        server.store.user("1").put("visitors", new com.alibaba.fastjson.JSONArray().fluentAdd(new JSONObject().fluentPut("user_id", "3").fluentPut("add_time", "2026-12-17 10:00")));
        server.store.user("3").put("photos", new com.alibaba.fastjson.JSONArray().fluentAdd("p.png"));
        VisitActivity visit = Robolectric.buildActivity(VisitActivity.class).setup().get();
        waitFor(() -> visit.findViewById(R.id.ll_cotainer) != null && visit.findViewById(R.id.ll_cotainer).isShown());
        click(visit, R.id.ll_cotainer);
        UserInfoxActivity profile = Robolectric.buildActivity(UserInfoxActivity.class, waitForStart(visit, UserInfoxActivity.class)).setup().get();
        waitFor(() -> text(profile, R.id.tv_nuick_name).equals("晚风"));
        assertEquals("离线", text(profile, R.id.tv_time));
        assertEquals("0", text(profile, R.id.tv_fans_count));
        // The expected gift total is summed from the store's gift log: the number of every gift
        // sent to user 3.
        long gifts = server.store.giftLog.stream().filter(g -> g.getString("to").equals("3")).mapToLong(g -> g.getLongValue("number")).sum();
        waitFor(() -> text(profile, R.id.tv_present_count).equals("共收到礼物 " + gifts));
        assertEquals(server.store.user("3").getString("user_code"), text(profile, R.id.tv_id));
        // The banner's first child holds the photo pages; clicking the first one opens the image
        // browser.
        android.view.ViewGroup photos = (android.view.ViewGroup) ((android.view.ViewGroup) profile.findViewById(R.id.banner)).getChildAt(0);
        photos.getChildAt(0).performClick();
        Intent browse = waitForStart(profile, ImageBrowseActivity.class);
        // The browser receives the photo list, and its first entry ends with the seeded file name.
        assertTrue(browse.getStringArrayListExtra("images").get(0).endsWith("p.png"));
        Robolectric.buildActivity(ImageBrowseActivity.class, browse).setup();
        // Each follow tap toggles the fan count between 0 and 1.
        click(profile, R.id.iv_follow);
        waitFor(() -> text(profile, R.id.tv_fans_count).equals("1"));
        click(profile, R.id.iv_follow);
        waitFor(() -> text(profile, R.id.tv_fans_count).equals("0"));
        click(profile, R.id.iv_chat);
        waitForStart(profile, ChatActivity.class);
        click(profile, R.id.tv_live);
        // The live control opens the room screen with the room id passed as an extra.
        assertEquals("10003", waitForStart(profile, RoomActivity.class).getStringExtra("roomId"));
    }
}
