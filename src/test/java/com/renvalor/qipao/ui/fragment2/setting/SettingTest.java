/*
 * Drives the settings screen and the screens it opens through Robolectric, one user journey per
 * test, and every test logs in first. Most hops follow the same pattern: click a row, take the
 * Intent returned by waitForStart, and build the next activity from that Intent so it receives the
 * same extras. Assertions check both the views and server.store, so each change is seen on screen
 * and in the stored user, relation or feedback data. Some tests edit server.store before building
 * an activity, because the screen reads its state during setup. Calling pause().resume() on a kept
 * controller comes before asserting that settings rows show what a child screen changed.
 */
package com.renvalor.qipao.ui.fragment2.setting;

import android.app.Activity;
import android.content.DialogInterface;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import com.renvalor.qipao.AppTest;
import com.renvalor.qipao.MyApplication;
import com.renvalor.qipao.R;
import com.renvalor.qipao.ui.fragment2.register.RegisterActivity;
import com.renvalor.qipao.base.WebViewActivity;
import com.renvalor.qipao.ui.fragment2.invitefriends.InviteFriendsActivity;
import com.renvalor.qipao.ui.fragment2.qa.QAActivity;
import com.renvalor.qipao.util.Constants;
import com.renvalor.qipao.ui.fragment2.qa.qadetail.QADetailActivity;
import com.renvalor.qipao.ui.fragment2.setting.aboutus.AboutUsActivity;
import com.renvalor.qipao.ui.fragment2.setting.blacklist.BlackListActivity;
import com.renvalor.qipao.ui.fragment2.setting.feedback.FeedBackActivity;
import com.renvalor.qipao.ui.fragment2.setting.invisiblesetting.InvisibleSettingActivity;
import com.renvalor.qipao.ui.fragment2.setting.messagesetting.MessageSettingActivity;
import com.renvalor.qipao.ui.fragment2.setting.mobilebind.MobileBindActivity;
import com.renvalor.qipao.ui.fragment2.setting.nameverify.NameVerifyActivity;
import com.renvalor.qipao.ui.fragment2.setting.moblieverify.MobileVerifyActivity;
import com.renvalor.qipao.ui.fragment2.setting.pwdreset.PwdResetActivity;
import com.renvalor.qipao.ui.fragment2.setting.unionjoin.UnionJoinActivity;
import com.renvalor.xqipao.ui.home.activity.HomeActivity;
import com.renvalor.xqipao.ui.home.fragment.MeFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen from the me tab and the screens it opens, against the stub server. */
public class SettingTest extends AppTest {

    /**
     * Reads a TextView's text by id. findViewById returns the first match in the hierarchy, so on
     * list screens this reads the first row, which the blacklist and FAQ tests rely on.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Presses the latest support AlertDialog's OK button. */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Sets an EditText's content directly instead of typing it key by key.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Opens settings the way the app does: the me tab's settings row. */
    SettingActivity openSettings() {
        // The row is clicked in the fragment's host activity, and that activity is where the
        // SettingActivity start is looked for.
        Activity host = show(MeFragment.newInstance("我的")).getActivity();
        click(host, R.id.rl_system_setting);
        Intent intent = waitForStart(host, SettingActivity.class);
        // Building from the captured Intent gives SettingActivity whatever extras the me tab put
        // on it.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        // The mobile 13800000001 is shown as 138****0001, keeping the first three and last four
        // digits. Once it appears the user data has reached the screen, so callers can assert on
        // the other rows straight away.
        waitFor(() -> text(setting, R.id.tv_mobile).equals("138****0001"));
        return setting;
    }

    @Test
    public void settingsShowTheStatesClearTheCacheAndLogOut() throws Exception {
        logIn();
        SettingActivity setting = openSettings();
        assertEquals("未认证", text(setting, R.id.tv_identity));
        assertEquals("已设置", text(setting, R.id.tv_is_password));
        assertEquals("未设置", text(setting, R.id.tv_is_password_assets));
        // A 2048-byte file in the cache directory gives the clear-cache row something to delete.
        // Its absence afterwards shows that the clear reached the real cache dir.
        File cached = new File(setting.getCacheDir(), "cached.bin");
        Files.write(cached.toPath(), new byte[2048]);
        click(setting, R.id.ll_clear_cache);
        // Clearing asks for confirmation first, and confirm presses OK on that latest dialog.
        confirm();
        waitForToast("缓存清理成功!");
        assertFalse(cached.exists());
        // After the clear, the size label reads 0.000B: zero with three decimals and a B unit.
        assertEquals("0.000B", text(setting, R.id.tv_cache));
        // Logging out also has to be confirmed. It must end on RegisterActivity with no token left
        // in the application.
        click(setting, R.id.btn_exit);
        confirm();
        waitForStart(setting, RegisterActivity.class);
        assertFalse(MyApplication.getInstance().hasToken());
    }

    @Test
    public void passwordResetNeedsTheSmsCodeThenTheNewPasswordLogsIn() {
        logIn();
        SettingActivity setting = openSettings();
        click(setting, R.id.ll_pwd_reset);
        PwdResetActivity reset = Robolectric.buildActivity(PwdResetActivity.class, waitForStart(setting, PwdResetActivity.class)).setup().get();
        // The hint embeds the masked mobile, which tells the user the reset code goes to the
        // logged-in user's number.
        assertEquals("重置密码需要验证当前手机号:138****0001，点击获取验证码", text(reset, R.id.tv_hint));
        // Submitting with the code still empty is refused with the enter-code toast.
        click(reset, R.id.btn_submit);
        waitForToast("请输入验证码");
        click(reset, R.id.tv_smsCode);
        // The code button disables once the request is sent. The code itself is read from the
        // server's record for 13800000001, not from the screen.
        waitFor(() -> !reset.findViewById(R.id.tv_smsCode).isEnabled());
        type(reset, R.id.et_code, server.lastCode("13800000001"));
        click(reset, R.id.btn_submit);
        // With a code but no password the password toast comes next, so the code is checked before
        // the password.
        waitForToast("请输入密码");
        type(reset, R.id.et_pwd, "654321");
        click(reset, R.id.btn_submit);
        // A successful reset lands on RegisterActivity. Logging in there with 654321 and reaching
        // HomeActivity shows the server kept the new password.
        RegisterActivity login = Robolectric.buildActivity(RegisterActivity.class, waitForStart(reset, RegisterActivity.class)).setup().get();
        type(login, R.id.et_mobile, "13800000001");
        type(login, R.id.et_pwd, "654321");
        click(login, R.id.btn_submit);
        waitForStart(login, HomeActivity.class);
    }

    @Test
    public void withoutAMobileOneIsBoundThenTheBoundOneIsVerified() {
        logIn();
        // Blanking user 1's stored mobile before settings is built makes the mobile row open the
        // bind screen rather than the verify screen.
        server.store.user("1").put("mobile", "");
        // The controller is kept so this same settings instance can be paused and resumed after
        // binding.
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity setting = controller.get();
        // getMobile() is non-null once the user has loaded, even though the stored value is empty.
        waitFor(() -> MyApplication.getInstance().user.getMobile() != null);
        click(setting, R.id.ll_moblile_verify);
        MobileBindActivity bind = Robolectric.buildActivity(MobileBindActivity.class, waitForStart(setting, MobileBindActivity.class)).setup().get();
        type(bind, R.id.et_mobile, "13900000009");
        click(bind, R.id.tv_smsCode);
        // The code is typed only after the server has recorded one for the new number.
        waitFor(() -> server.lastCode("13900000009") != null);
        type(bind, R.id.et_code, server.lastCode("13900000009"));
        click(bind, R.id.btn_submit);
        waitFor(bind::isFinishing);
        // Pausing and resuming the kept instance runs its onPause and onResume. The row then shows
        // the new number 13900000009 masked as 139****0009.
        controller.pause().resume();
        waitFor(() -> text(setting, R.id.tv_mobile).equals("139****0009"));
        // With a mobile now set, the same row opens MobileVerifyActivity.
        click(setting, R.id.ll_moblile_verify);
        MobileVerifyActivity verify = Robolectric.buildActivity(MobileVerifyActivity.class, waitForStart(setting, MobileVerifyActivity.class)).setup().get();
        // The verify screen is pre-filled with the bound number in its masked form.
        assertEquals("139****0009", text(verify, R.id.et_mobile));
        click(verify, R.id.tv_smsCode);
        waitFor(() -> server.lastCode("13900000009") != null);
        type(verify, R.id.et_code, server.lastCode("13900000009"));
        click(verify, R.id.btn_submit);
        waitForToast("验证成功");
        // Success is also checked in the store, where mobile_verified on user 1 becomes 1.
        assertEquals(1, server.store.user("1").getIntValue("mobile_verified"));
    }

    /**
     * Checked state of a CompoundButton, such as a switch, by id.
     */
    static boolean on(Activity a, int id) {
        return ((CompoundButton) a.findViewById(id)).isChecked();
    }

    @Test
    public void realNameSwitchesAndFeedbackAreSavedAndShownAgain() {
        logIn();
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity setting = controller.get();
        click(setting, R.id.ll_name_verify);
        NameVerifyActivity name = Robolectric.buildActivity(NameVerifyActivity.class, waitForStart(setting, NameVerifyActivity.class)).setup().get();
        type(name, R.id.et_name, "张三");
        type(name, R.id.et_identity, "1101011990");
        click(name, R.id.btn_submit);
        // A 10-character identity number is rejected with the format toast.
        waitForToast("身份证号格式错误");
        // An 18-character number ending in a lower-case x passes the format check.
        type(name, R.id.et_identity, "11010119900307123x");
        click(name, R.id.btn_submit);
        waitFor(name::isFinishing);
        // Resuming the kept settings instance makes the identity row read as verified.
        controller.pause().resume();
        waitFor(() -> text(setting, R.id.tv_identity).equals("已认证"));

        click(setting, R.id.ll_message_setting);
        // The Intent is kept so a second MessageSettingActivity can be built from it later and
        // read the settings back.
        Intent message = waitForStart(setting, MessageSettingActivity.class);
        MessageSettingActivity first = Robolectric.buildActivity(MessageSettingActivity.class, message).setup().get();
        // The voice switch starts on. Flipping it must leave a voice_remind key on user 1 in the
        // store.
        waitFor(() -> on(first, R.id.sw_voice));
        click(first, R.id.sw_voice);
        waitFor(() -> server.store.user("1").containsKey("voice_remind"));
        // A fresh instance must show the message switch still on and the voice switch off, so the
        // voice value came back from the server and not from the first instance's views.
        MessageSettingActivity again = Robolectric.buildActivity(MessageSettingActivity.class, message).setup().get();
        waitFor(() -> on(again, R.id.sw_message));
        assertFalse(on(again, R.id.sw_voice));

        click(setting, R.id.ll_invisible_setting);
        Intent invisible = waitForStart(setting, InvisibleSettingActivity.class);
        // invisible is set to 1 after the Intent is taken but before the activity is built, and
        // the switch then starts on. This shows the screen reads that state during setup, not from
        // the Intent.
        server.store.user("1").put("invisible", 1);
        InvisibleSettingActivity hide = Robolectric.buildActivity(InvisibleSettingActivity.class, invisible).setup().get();
        waitFor(() -> on(hide, R.id.sw_invisible));
        click(hide, R.id.sw_invisible);
        // Turning the switch off stores invisible as 0.
        waitFor(() -> server.store.user("1").getIntValue("invisible") == 0);

        click(setting, R.id.ll_feed_back);
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class, waitForStart(setting, FeedBackActivity.class)).setup().get();
        type(feedback, R.id.et_content, "房间偶尔有回声");
        click(feedback, R.id.btn_submit);
        waitFor(feedback::isFinishing);
        // The feedback screen finishes with RESULT_OK, and the text appears as the first stored
        // feedback's content.
        assertEquals(Activity.RESULT_OK, shadowOf(feedback).getResultCode());
        assertEquals("房间偶尔有回声", server.store.feedbacks.get(0).getString("content"));
    }

    @Test
    public void removingABlockedUserUnblocksTheChatAndTheServerAndDropsTheRow() {
        logIn();
        // Users 2 and 3 are blocked in two places, as black relations in the server store and on
        // the chat SDK's own blacklist, because removal is checked in both.
        for (String to : new String[]{"2", "3"}) {
            server.store.relations.add(new JSONObject().fluentPut("kind", "black").fluentPut("user_id", "1").fluentPut("to", to));
            // The SDK's asynchronous add reports through this callback, whose methods are all
            // empty.
            EMClient.getInstance().contactManager().aysncAddUserToBlackList(to, true, new EMCallBack() {
                public void onSuccess() {
                }

                public void onError(int code, String error) {
                }

                public void onProgress(int progress, String status) {
                }
            });
        }
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.ll_black_list);
        BlackListActivity black = Robolectric.buildActivity(BlackListActivity.class, waitForStart(setting, BlackListActivity.class)).setup().get();
        RecyclerView rv = black.findViewById(R.id.rv);
        // Two laid-out rows, one per blocked user.
        waitFor(() -> rv.getChildCount() == 2);
        assertEquals("晚风", text(black, R.id.tv_name));
        click(black, R.id.btn_delete);
        waitFor(() -> rv.getChildCount() == 1);
        // After the first row is deleted, 小星星 is first and the chat blacklist keeps only 2. So the
        // deleted row, 晚风, was user 3, and the list put 3 before 2.
        assertEquals("小星星", text(black, R.id.tv_name));
        // Exactly one black relation is left in the store.
        assertEquals(1, server.store.relations.stream().filter(r -> r.getString("kind").equals("black")).count());
        assertEquals("[2]", EMClient.getInstance().contactManager().getBlackListUsernames().toString());
    }

    @Test
    public void aFailedLoadMoreOfTheBlacklistIsAskedForAgain() {
        logIn();
        // Eleven new users are each blocked by user 1. With a first page of ten, the eleventh can
        // only come through a load more.
        for (int i = 0; i < 11; i++) {
            String to = server.store.addUser(new JSONObject()).getString("user_id");
            server.store.relations.add(new JSONObject().fluentPut("kind", "black").fluentPut("user_id", "1").fluentPut("to", to));
        }
        BlackListActivity black = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        waitFor(() -> black.getAdapter().getData().size() == 10);
        SmartRefreshLayout srl = black.findViewById(R.id.srl);
        // failLoadMore is applied to the refresh layout before autoLoadMore starts the load. The
        // list still has to reach 11 entries: 10 from the first page plus 1.
        failLoadMore(srl);
        srl.autoLoadMore();
        waitFor(() -> black.getAdapter().getData().size() == 11);
    }

    @Test
    public void joiningAGuildShowsTheServerMessageAndClosesOnSuccess() {
        logIn();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.ll_union_join);
        UnionJoinActivity join = Robolectric.buildActivity(UnionJoinActivity.class, waitForStart(setting, UnionJoinActivity.class)).setup().get();
        // Code 9999 fails with the server's message as the toast, and the screen stays open for
        // another try.
        type(join, R.id.et, "9999");
        click(join, R.id.btn_submit);
        waitForToast("公会不存在");
        assertFalse(join.isFinishing());
        type(join, R.id.et, "8001");
        click(join, R.id.btn_submit);
        // Code 8001 succeeds with the server's message as the toast, and the screen then finishes.
        waitForToast("已加入星光公会");
        waitFor(join::isFinishing);
    }

    @Test
    public void aboutUsShowsTheVersionThePageAndOffersTheNewerVersion() {
        logIn();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.ll_about_us);
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, waitForStart(setting, AboutUsActivity.class)).setup().get();
        // The version label is a fixed prefix followed by the version name 1.0.
        assertEquals("版本号：1.0", text(about, R.id.tv_version_name));
        click(about, R.id.ll0);
        Intent page = waitForStart(about, WebViewActivity.class);
        assertEquals("http://127.0.0.1:8077/Api/PublicApi/protocol", page.getStringExtra("url"));
        assertEquals("关于我们", page.getStringExtra("title"));
        click(about, R.id.ll_version_check);
        // Waiting for an AlertDialog specifically keeps confirm from being run on another kind of
        // dialog, which would fail its cast.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        confirm();
        // A one-element array lets the lambda store the started Intent, since lambdas can only
        // capture effectively final locals. getNextStartedActivity also removes the Intent it
        // returns, so it must be kept the first time it is seen.
        Intent[] download = new Intent[1];
        waitFor(() -> (download[0] = shadowOf(about).getNextStartedActivity()) != null);
        // Confirming starts an activity whose data is the 1.1 apk URL on the same local server.
        assertEquals("http://127.0.0.1:8077/files/qipao-1.1.apk", download[0].getDataString());
    }

    @Test
    public void faqListsTheCategoriesThenACategorysQuestionsWithTheirAnswers() {
        logIn();
        Activity host = show(MeFragment.newInstance("我的")).getActivity();
        click(host, R.id.rl_problem);
        QAActivity qa = Robolectric.buildActivity(QAActivity.class, waitForStart(host, QAActivity.class)).setup().get();
        RecyclerView categories = qa.findViewById(R.id.rv);
        waitFor(() -> categories.getChildCount() == 2);
        // tv reads the first category row's label.
        assertEquals("账号问题", text(qa, R.id.tv));
        categories.getChildAt(0).performClick();
        Intent intent = waitForStart(qa, QADetailActivity.class);
        // The first category's id, 1, is passed as a string extra.
        assertEquals("1", intent.getStringExtra("id"));
        QADetailActivity detail = Robolectric.buildActivity(QADetailActivity.class, intent).setup().get();
        RecyclerView questions = detail.findViewById(R.id.rv);
        waitFor(() -> questions.getChildCount() == 2);
        // The first question row. Its title and answer views are looked up inside the row, not
        // across the whole screen.
        android.view.View row = questions.getChildAt(0);
        assertEquals("忘记密码怎么办？", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        // Clicking the row's ll0 header shows its fl_content. The first child there is a WebView
        // given the answer's HTML through loadDataWithBaseURL, and the shadow keeps the data of
        // that last call.
        row.findViewById(R.id.ll0).performClick();
        FrameLayout answer = row.findViewById(R.id.fl_content);
        assertEquals(android.view.View.VISIBLE, answer.getVisibility());
        assertEquals("<p>在“设置-登录密码”中通过短信验证码重置密码。</p>", shadowOf((WebView) answer.getChildAt(0)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void inviteShowsMyCodeCopiesItAndSharesIt() {
        logIn();
        // The built settings screen is discarded. It is there so the user's user_no is filled in
        // before the invite screen reads it.
        Robolectric.buildActivity(SettingActivity.class).setup();
        waitFor(() -> MyApplication.getInstance().user.getUser_no() != null);
        Activity host = show(MeFragment.newInstance("我的")).getActivity();
        click(host, R.id.rl_invite_friends);
        InviteFriendsActivity invite = Robolectric.buildActivity(InviteFriendsActivity.class, waitForStart(host, InviteFriendsActivity.class)).setup().get();
        // The invite code shown is the user number, 100001.
        assertEquals("100001", text(invite, R.id.tv_code));
        click(invite, R.id.btn0);
        waitForToast("复制成功");
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the same 100001 in the first item of the primary clip.
        assertEquals("100001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(invite, R.id.btn1);
        // The share button shows a dialog, and by then share_img.jpg has been written under
        // Constants.IMAGE_PATH.
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        assertTrue(new File(Constants.IMAGE_PATH + "share_img.jpg").exists());
        // Choosing the dialog's first option closes it and leaves a PlatformActionListener set on
        // the ShareSDK platform named Wechat.NAME.
        share.findViewById(R.id.ll0).performClick();
        assertFalse(share.isShowing());
        assertNotNull(ShareSDK.getPlatform(Wechat.NAME).getPlatformActionListener());
    }
}
