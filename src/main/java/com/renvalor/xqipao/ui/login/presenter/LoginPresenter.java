/*
 * Presenter for the sign-in screen: it asks for a verification code, signs in by mobile with a
 * password or code, and signs in through a third-party account. Both sign-in paths first show the
 * loading indicator and then share UserObserver. UserObserver hides the indicator on success or
 * error and hands the returned UserBean to the view. The code request sends the app's current
 * token along with the phone number and type.
 */
package com.renvalor.xqipao.ui.login.presenter;

import android.content.Context;

import com.renvalor.qipao.MyApplication;
import com.renvalor.qipao.ui.main.UserBean;
import com.renvalor.xqipao.base.presenter.BasePresenter;
import com.renvalor.xqipao.data.api.BaseObserver;
import com.renvalor.xqipao.ui.login.contacter.LoginContacter;

import io.reactivex.disposables.Disposable;

public class LoginPresenter extends BasePresenter<LoginContacter.View> implements LoginContacter.ILoginPre {

    public LoginPresenter(LoginContacter.View view, Context context) {
        super(view, context);
    }

    @Override
    public void sendCode(String phone, int type) {
        // Only success is reported to the view; the returned string is not used.
        api.sendCode(MyApplication.getInstance().getToken(), phone, type, new BaseObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(String s) {
                MvpRef.get().sendCodeSuccess();
            }
        });
    }

    @Override
    public void login(String mobile, String password, String code, int type) {
        // The indicator shown here is hidden again in UserObserver's onNext or onError.
        MvpRef.get().showLoadings();
        api.login(mobile, password, code, type, new UserObserver());
    }

    @Override
    public void thirdPartyLogin(String openid, int three_party, String nickname, String head_pic) {
        MvpRef.get().showLoadings();
        api.thirdPartyLogin(openid, three_party, nickname, head_pic, new UserObserver());
    }

    /** Hands the signed-in user to the view. */
    private class UserObserver extends BaseObserver<UserBean> {
        @Override
        public void onSubscribe(Disposable d) {
            addDisposable(d);
        }

        @Override
        public void onNext(UserBean userBean) {
            // Loading is hidden before the user is handed over, which pairs with the showLoadings
            // calls in login and thirdPartyLogin.
            MvpRef.get().disLoadings();
            MvpRef.get().loginSuccess(userBean);
        }

        @Override
        public void onError(Throwable e) {
            // super.onError runs first so the base observer's error handling still applies before
            // the indicator is hidden.
            super.onError(e);
            MvpRef.get().disLoadings();
        }
    }
}
