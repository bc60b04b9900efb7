/*
 * Runs the login screen, where a user signs in with a phone number plus a password, a phone number
 * plus an SMS code, or a QQ or WeChat authorization through ShareSDK. Clicks go through onClick,
 * which checks the input and hands requests to MvpPre. The results come back through the
 * LoginContacter.View callbacks sendCodeSuccess and loginSuccess. loginSuccess then logs into the
 * Hyphenate chat client with the returned credentials. Only when that chat login succeeds does it
 * store the user, token and phone number, set the push alias and open the home screen. The `type`
 * mode set by the two tab labels decides whether the second input field is sent as a password or
 * as a code.
 */
package com.renvalor.xqipao.ui.login.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lnkj.renvalor.R;
import com.renvalor.qipao.MyApplication;
import com.renvalor.qipao.net.UrlUtils;
import com.renvalor.qipao.ui.main.UserBean;
import com.renvalor.qipao.util.PreferencesUtils;
import com.renvalor.qipao.util.utilcode.ToastUtils;
import com.renvalor.xqipao.base.view.BaseActivity;
import com.renvalor.xqipao.echart.EChartHelper;
import com.renvalor.xqipao.echart.db.EChartDBManager;
import com.renvalor.xqipao.ui.home.activity.HomeActivity;
import com.renvalor.xqipao.ui.login.contacter.LoginContacter;
import com.renvalor.xqipao.ui.login.presenter.LoginPresenter;
import com.renvalor.xqipao.utils.LogUtils;

import java.util.HashMap;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContacter.View {
    @BindView(R.id.tv_login_text)
    TextView tvLoginText;
    @BindView(R.id.tv_code_text)
    TextView tvCodeText;
    @BindView(R.id.iv_user)
    ImageView ivUser;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.ed_password)
    EditText edPassword;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.rl_code)
    LinearLayout rlCode;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.ll_agreement)
    LinearLayout llAgreement;
    @BindView(R.id.tv_other_login)
    TextView tvOtherLogin;
    @BindView(R.id.iv_qq)
    ImageView ivQq;
    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;

    /**
     * Only the two tab branches of onClick change this value. The tv_login branch reads it to
     * decide which login argument carries the text of edPassword.
     */
    private int type = 1; // 1 密码登录 2验证码登录
    public LoginActivity() {
        super(R.layout.activity_login);
    }

    @Override
    protected void initView() {
        //回显手机号
        edPhone.setText(PreferencesUtils.getString(getBaseContext(), "mobile"));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected LoginPresenter bindPresenter() {
        return new LoginPresenter(this, this);
    }

    @Override
    public void showLoadings() {
        // runOnUiThread posts the call when it comes from another thread and runs it directly on
        // the UI thread, so the presenter and the chat callback can both use it.
        runOnUiThread(() -> showLoading());
    }

    @Override
    public void disLoadings() {
        runOnUiThread(() -> disLoading());
    }

    @Override
    public void sendCodeSuccess() {
        ToastUtils.showShort("短信验证码发送成功请注意查收");
        // Locks the send button for 60 seconds with one tick per second. Integer division turns
        // 59,400 ms into "59秒后重发". onFinish unlocks the button again.
        tvSendCode.setClickable(false);
        mTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks can still arrive after unbind has nulled the view, so the text is only set
                // while the view is bound.
                if (tvSendCode != null) {
                    tvSendCode.setText((millisUntilFinished / 1000) + "秒后重发");
                }
            }

            @Override
            public void onFinish() {
                tvSendCode.setClickable(true);
                tvSendCode.setText("重发验证码");
            }
        };
        mTimer.start();
    }

    @Override
    public void loginSuccess(UserBean userBean) {
        // Without both chat credentials the chat login below can't run, so the attempt stops here
        // before any session state changes.
        if (TextUtils.isEmpty(userBean.getEmchat_username()) || TextUtils.isEmpty(userBean.getEmchat_password())) {
            ToastUtils.showShort("登录失败请重试");
            return;
        }
        showLoadings();
        // Drops any earlier chat session and closes the local chat database so the new account
        // starts fresh.
        EMClient.getInstance().logout(true);
        EChartDBManager.getInstance(getApplicationContext()).closeDB();
        // Everything that makes the login final happens inside onSuccess. This callback may not
        // run on the UI thread, which is why it uses the runOnUiThread wrappers.
        EMClient.getInstance().login(userBean.getEmchat_username(), userBean.getEmchat_password(), new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                EChartHelper.getInstance().setCurrentUserName(userBean.getEmchat_username());
                EChartHelper.getInstance().getUserProfileManager().updateCurrentUserNickName(userBean.getNickname());
                EChartHelper.getInstance().getUserProfileManager().setCurrentUserAvatar(userBean.getHead_picture());
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                // Update the nick on server
                boolean updatenick = EMClient.getInstance().pushManager().updatePushNickname(
                        userBean.getEmchat_username());
                if (!updatenick) {
                    LogUtils.e("LoginActivity", "update current user nick fail");
                }
                // The user and token are stored only after the chat login succeeds, so a chat
                // failure leaves the previous app state in place.
                MyApplication.getInstance().setUser(userBean);
                MyApplication.getInstance().setToken(userBean.getToken());
                // Stores the number that initView shows on the next visit.
                PreferencesUtils.putString(getBaseContext(), "mobile", edPhone.getText().toString().trim());
                // Alias sequence 0, keyed on the user id read back from the stored user.
                JPushInterface.setAlias(getBaseContext(),0,MyApplication.getInstance().user.getUser_id());
                disLoadings();
                // HomeActivity opens first and any profile screen opens on top of it. For example,
                // sex 0 opens PerfectInformationActivity with labelCount. Any other sex with
                // label_count 0 opens LabelActivity. Any other sex with label_count 3 opens only
                // home.
                startActivity(new Intent(LoginActivity.this, HomeActivity.class));
                if (userBean.getSex() == 0) {
                    ARouter.getInstance().build("/me/PerfectInformationActivity").withInt("labelCount", userBean.getLabel_count()).navigation();
                } else {
                    if (userBean.getLabel_count() == 0) {
                        ARouter.getInstance().build("/me/LabelActivity").navigation();
                    }
                }
                // Finishing the screen means Back from home doesn't return to login.
                LoginActivity.this.finish();
            }

            @Override
            public void onError(int i, String s) {
                // Logs and shows the error code, and lifts the loading overlay; the screen stays
                // open for another try.
                LogUtils.e("登录错误", i + "   " + s);
                ToastUtils.showShort("登录错误请重试" + i);
                disLoadings();

            }

            @Override
            public void onProgress(int i, String s) {
            }
        });

    }

    /**
     * Holds the countdown most recently started by sendCodeSuccess so onDestroy can cancel it.
     */
    private CountDownTimer mTimer;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls once the activity is gone.
        if (mTimer != null) {
            this.mTimer.cancel();
            mTimer = null;
        }
    }

    @OnClick({R.id.tv_login_text, R.id.tv_code_text, R.id.tv_send_code, R.id.tv_login, R.id.ll_agreement, R.id.iv_qq, R.id.iv_weixin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login_text:
                // In password mode the chosen label gets size 23 and the accent colour. The code
                // row is hidden and the field masks its input.
                tvLoginText.setTextSize(23);
                tvCodeText.setTextSize(15);
                tvLoginText.setTextColor(Color.parseColor("#FF8890"));
                tvCodeText.setTextColor(Color.parseColor("#333333"));
                rlCode.setVisibility(View.GONE);
                edPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                edPassword.setHint("请输入登录密码");
                type = 1;
                break;
            case R.id.tv_code_text:
                tvCodeText.setTextSize(23);
                tvLoginText.setTextSize(15);
                tvCodeText.setTextColor(Color.parseColor("#FF8890"));
                tvLoginText.setTextColor(Color.parseColor("#333333"));
                rlCode.setVisibility(View.VISIBLE);
                // In code mode the code row is shown and the visible-password input type keeps the
                // code unmasked.
                edPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                edPassword.setHint("请输入短信验证码");
                type = 2;
                break;
            case R.id.tv_send_code:
                // Sends the trimmed phone number with purpose 1. An empty number only shows a
                // prompt.
                String phone = edPhone.getText().toString().trim();
                if (!TextUtils.isEmpty(phone)) {
                    MvpPre.sendCode(phone, 1);
                } else {
                    ToastUtils.showShort("请输入手机号");
                }
                break;
            case R.id.tv_login:
                String phone_ = edPhone.getText().toString().trim();
                String passWord = edPassword.getText().toString().trim();
                // The phone number is checked before the second field. The empty-field message
                // depends on the current `type`.
                if (TextUtils.isEmpty(phone_)) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                if (type == 1) {
                    if (TextUtils.isEmpty(passWord)) {
                        ToastUtils.showShort("请输入登录密码");
                        return;
                    }
                    // In password mode the password goes in the second argument and the code stays
                    // empty. Code mode below swaps the two and passes 2.
                    MvpPre.login(phone_, passWord, "", 1);
                } else {
                    if (TextUtils.isEmpty(passWord)) {
                        ToastUtils.showShort("请输入短信验证码");
                        return;
                    }
                    MvpPre.login(phone_, "", passWord, 2);
                }
                break;
            case R.id.ll_agreement:
                // Opens the agreement page in the H5 screen, with the URL from UrlUtils and a
                // fixed title.
                ARouter.getInstance().build("/h5/H5Activity")
                        .withString("url", new UrlUtils().getProtocol())
                        .withString("title", "用户协议").navigation();
                break;

            case R.id.iv_qq:
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                // showUser starts the QQ authorization, and the result comes to the listener set
                // below.
                qq.showUser(null);//授权并获取用户信息
                //移除授权状态和本地缓存，下次授权会重新授权
                qq.removeAccount(true);
                qq.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
                        // onComplete switches to the UI thread before calling the presenter. It
                        // passes the platform's stored user id, name and icon, with 2 marking QQ.
                        runOnUiThread(() -> MvpPre.thirdPartyLogin(plat.getDb().getUserId(), 2, plat.getDb().getUserName(), plat.getDb().getUserIcon()));
                    }

                    @Override
                    public void onError(Platform plat, int action, Throwable t) {
                        // The user only sees a toast; a cancel does nothing.
                        ToastUtils.showShort("登录失败");
                    }

                    @Override
                    public void onCancel(Platform plat, int action) {

                    }
                });

                break;
            case R.id.iv_weixin:
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                wechat.showUser(null);//授权并获取用户信息
                //移除授权状态和本地缓存，下次授权会重新授权
                wechat.removeAccount(true);
                wechat.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
                        // Same flow as QQ, but 1 marks WeChat in the call to thirdPartyLogin.
                        runOnUiThread(() -> MvpPre.thirdPartyLogin(plat.getDb().getUserId(), 1, plat.getDb().getUserName(), plat.getDb().getUserIcon()));
                    }

                    @Override
                    public void onError(Platform plat, int action, Throwable t) {
                        ToastUtils.showShort("登录失败");
                    }

                    @Override
                    public void onCancel(Platform plat, int action) {

                    }
                });
                break;
        }
    }
}
