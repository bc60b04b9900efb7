/*
 * Presenter for a user's profile page. It loads the profile by user id and chat username, and it
 * sends follow or unfollow requests with the app's token. Results reach the view through MvpRef,
 * and the follow request shows the loading indicator until it ends. Each subscription is
 * registered with addDisposable.
 */
package com.renvalor.xqipao.ui.me.presenter;

import android.content.Context;

import com.renvalor.qipao.MyApplication;
import com.renvalor.xqipao.base.presenter.BasePresenter;
import com.renvalor.xqipao.data.UserInfoDataModel;
import com.renvalor.xqipao.data.api.BaseObserver;
import com.renvalor.xqipao.ui.me.contacter.UserInfoxContacts;

import io.reactivex.disposables.Disposable;

public class UserInfoxPreesenter extends BasePresenter<UserInfoxContacts.View> implements UserInfoxContacts.IUserInfoxPre {

    public UserInfoxPreesenter(UserInfoxContacts.View view, Context context) {
        super(view, context);
    }

    /** visit 1: the profile is opened by a visitor. */
    @Override
    public void userInfoData(String userId, String emchatUsername) {
        api.userInfoData(userId, emchatUsername, 1, new BaseObserver<UserInfoDataModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(UserInfoDataModel model) {
                MvpRef.get().userInfoDataSuccess(model);
            }
        });
    }

    @Override
    public void followUser(String userId, int type) {
        // Loading is hidden in both onError and onComplete; RxJava delivers only one of these
        // terminal events, so the indicator ends exactly once whether the request succeeds or
        // fails.
        MvpRef.get().showLoadings();
        api.follow(MyApplication.getInstance().getToken(), userId, type, new BaseObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(String s) {
                // followUserSuccess runs before onComplete hides the indicator, so the view
                // handles success while loading is still shown.
                MvpRef.get().followUserSuccess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                MvpRef.get().disLoadings();
            }

            @Override
            public void onComplete() {
                MvpRef.get().disLoadings();
            }
        });
    }
}
