/*
 * Covers the login screen against the stub server: password login, code login where a user without
 * a sex set must pick one first, the protocol link, and log-out. In the log-out test, clearing the
 * saved token and user sends the app back to this screen, and the splash gate then asks for login
 * again. Success is checked through the started screen plus the user stored both in the app and on
 * the server.
 */
package com.renvalor.qipao.ui.fragment2.register;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;

import com.renvalor.qipao.AppTest;
import com.renvalor.qipao.MyApplication;
import com.renvalor.qipao.R;
import com.renvalor.qipao.base.WebViewActivity;
import com.renvalor.qipao.ui.splash.SplashActivity;
import com.renvalor.xqipao.ui.home.activity.HomeActivity;
import com.renvalor.xqipao.ui.login.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class RegisterActivityTest extends AppTest {

    private RegisterActivity open() {
        return Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    @Test
    public void passwordLoginOpensTheMainScreen() {
        // The seeded mobile and password log in as user 1 and open the home screen.
        RegisterActivity register = open();
        ((EditText) register.findViewById(R.id.et_mobile)).setText("13800000001");
        ((EditText) register.findViewById(R.id.et_pwd)).setText("123456");
        click(register, R.id.btn_submit);
        waitForStart(register, HomeActivity.class);
        assertEquals("1", MyApplication.getInstance().user.getUser_id());
    }

    @Test
    public void codeLoginAsksForTheSexFirstWhenUnset() {
        RegisterActivity register = open();
        // tv_type switches to code login; submitting without a code is refused with a toast.
        click(register, R.id.tv_type);
        ((EditText) register.findViewById(R.id.et_mobile)).setText("13800000002");
        click(register, R.id.btn_submit);
        waitForToast("请输入验证码");
        // Requesting a code makes the server record it, and the test reads it back from there.
        click(register, R.id.tv_smsCode);
        waitFor(() -> server.lastCode("13800000002") != null);
        ((EditText) register.findViewById(R.id.et_code)).setText(server.lastCode("13800000002"));
        click(register, R.id.btn_submit);
        // A user without a sex set gets a dialog before home; checking rb1 saves sex 2 on the
        // server and in the app's user.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rb1) != null);
        Dialog sex = ShadowDialog.getLatestDialog();
        ((CheckBox) sex.findViewById(R.id.rb1)).setChecked(true);
        sex.findViewById(R.id.btn_submit).performClick();
        waitForStart(register, HomeActivity.class);
        assertEquals(2, server.store.userByMobile("13800000002").getIntValue("sex"));
        assertEquals(2, MyApplication.getInstance().user.getSex());
    }

    @Test
    public void protocolLinkOpensTheWebPage() {
        RegisterActivity register = open();
        click(register, R.id.tv_pro);
        // The protocol link opens the web view with the server's protocol address passed as the
        // url extra.
        assertEquals("http://127.0.0.1:8077/Api/PublicApi/protocol", waitForStart(register, WebViewActivity.class).getStringExtra("url"));
    }

    @Test
    public void logOutOpensThisScreenAndTheLaunchGateAsksForLoginAgain() {
        MyApplication app = MyApplication.getInstance();
        app.setToken("saved");
        // reLogin clears both the token and the user, and starts this register screen.
        app.reLogin();
        assertEquals(RegisterActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertFalse(app.hasToken());
        assertNull(app.user);
        // With the four permissions granted and no token, the splash screen starts the login
        // screen.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        waitForStart(Robolectric.buildActivity(SplashActivity.class).setup().get(), LoginActivity.class);
    }
}
