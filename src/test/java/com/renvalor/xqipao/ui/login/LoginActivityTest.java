/*
 * Robolectric tests of the login screen against the local test server. Each one opens a fresh
 * LoginActivity with open(). They cover password login and its side effects, the order of the
 * input checks, SMS-code login, QQ login and the agreement link. A successful login sets the app
 * token and user, signs in to the chat client, sets the push alias, finishes the login screen and
 * starts HomeActivity.
 */
package com.renvalor.xqipao.ui.login;

import android.content.Intent;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hyphenate.chat.EMClient;
import com.lnkj.renvalor.R;
import com.renvalor.qipao.AppTest;
import com.renvalor.qipao.MyApplication;
import com.renvalor.qipao.util.PreferencesUtils;
import com.renvalor.xqipao.ui.home.activity.HomeActivity;
import com.renvalor.xqipao.ui.login.activity.LabelActivity;
import com.renvalor.xqipao.ui.login.activity.LoginActivity;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class LoginActivityTest extends AppTest {

    /**
     * setup() takes the activity through create, start, postCreate, resume and visible, so its
     * views are ready for input.
     */
    private LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * The id must name an EditText, or the cast throws.
     */
    private static void type(LoginActivity login, int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    @Test
    public void passwordLoginOpensTheMainScreenAndRemembersTheMobile() {
        LoginActivity login = open();
        type(login, R.id.ed_phone, "13800000001");
        type(login, R.id.ed_password, "123456");
        click(login, R.id.tv_login);
        waitForStart(login, HomeActivity.class);
        // After a password login, the app token, the app user, the chat client and the push alias
        // all carry user id "1".
        assertTrue(MyApplication.getInstance().hasToken());
        assertEquals("1", MyApplication.getInstance().user.getUser_id());
        assertEquals("1", EMClient.getInstance().getCurrentUser());
        assertEquals("1", JPushInterface.getCurrentAlias());
        assertTrue(login.isFinishing());
        // A second, fresh login screen comes up with the mobile already filled in, which shows it
        // was stored.
        assertEquals("13800000001", ((EditText) open().findViewById(R.id.ed_phone)).getText().toString());
    }

    @Test
    public void emptyFieldsAndAWrongPasswordAreToldApart() {
        LoginActivity login = open();
        click(login, R.id.tv_login);
        waitForToast("请输入手机号");
        type(login, R.id.ed_phone, "13800000001");
        click(login, R.id.tv_login);
        waitForToast("请输入登录密码");
        type(login, R.id.ed_password, "654321");
        click(login, R.id.tv_login);
        waitForToast("密码错误");
        // A rejected password leaves no token behind.
        assertTrue(!MyApplication.getInstance().hasToken());
        click(login, R.id.tv_code_text);
        type(login, R.id.ed_password, "");
        click(login, R.id.tv_login);
        waitForToast("请输入短信验证码");
    }

    @Test
    public void codeLoginCountsDownAndOpensLabelsWhenTheUserHasNone() {
        // User 2 in the store gets sex 2 before logging in. After login the test expects
        // HomeActivity and then LabelActivity.
        server.store.userByMobile("13800000002").put("sex", 2);
        LoginActivity login = open();
        click(login, R.id.tv_code_text);
        // Masking with TYPE_MASK_CLASS keeps only the class bits. A password input type of
        // TYPE_CLASS_TEXT plus a password variation therefore still compares equal to
        // TYPE_CLASS_TEXT, so this checks the class only.
        assertEquals(InputType.TYPE_CLASS_TEXT, ((EditText) login.findViewById(R.id.ed_password)).getInputType() & InputType.TYPE_MASK_CLASS);
        type(login, R.id.ed_phone, "13800000002");
        click(login, R.id.tv_send_code);
        TextView sendCode = login.findViewById(R.id.tv_send_code);
        // Sending a code starts a countdown label ending in "秒后重发".
        waitFor(() -> sendCode.getText().toString().endsWith("秒后重发"));
        // The code typed is the last one the test server issued for this mobile.
        type(login, R.id.ed_password, server.lastCode("13800000002"));
        click(login, R.id.tv_login);
        // HomeActivity is started first and LabelActivity after it.
        waitForStart(login, HomeActivity.class);
        waitForStart(login, LabelActivity.class);
    }

    @Test
    public void qqLoginSignsInThroughThePlatformAccount() {
        LoginActivity login = open();
        click(login, R.id.iv_qq);
        waitForStart(login, HomeActivity.class);
        assertNotNull(MyApplication.getInstance().user.getUser_id());
    }

    @Test
    public void agreementOpensTheWebPageRoute() {
        LoginActivity login = open();
        click(login, R.id.ll_agreement);
        // waitForStart returns the started Intent, so the extras passed to the web page can be
        // checked.
        Intent page = waitForStart(login, com.renvalor.qipao.base.WebViewActivity.class);
        assertEquals("用户协议", page.getStringExtra("title"));
        // The URL points at the local test server on port 8077.
        assertEquals("http://127.0.0.1:8077/Api/PublicApi/protocol", page.getStringExtra("url"));
    }
}
