/*
 * Defines the login screen's contract. ILoginPre sends verification codes, logs in by phone with a
 * password or a code, and logs in through a third-party account. The view hears of a sent code
 * through sendCodeSuccess and of a login through loginSuccess with the returned UserBean.
 */
package com.renvalor.xqipao.ui.login.contacter;

import android.app.Activity;

import com.renvalor.qipao.ui.main.UserBean;
import com.renvalor.xqipao.base.presenter.IPresenter;
import com.renvalor.xqipao.base.view.IView;

public final class LoginContacter {

    public interface View extends IView<Activity> {
        //验证码已发送
        void sendCodeSuccess();

        //登录成功
        void loginSuccess(UserBean userBean);
    }

    public interface ILoginPre extends IPresenter {
        //发送验证码
        void sendCode(String phone, int type);

        //手机号登录 type 1 密码 2 验证码
        void login(String mobile, String password, String code, int type);

        //第三方登录
        void thirdPartyLogin(String openid, int three_party, String nickname, String head_pic);
    }
}
