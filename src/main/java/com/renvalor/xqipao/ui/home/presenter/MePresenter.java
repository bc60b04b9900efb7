/*
 * Serves the me page. serviceUser and userInfo each start one request through the base class's
 * api, hand the subscription to addDisposable, and pass the reply to the view returned by
 * MvpRef.get(), which is serviceUserSuccess or userInfoSuccess.
 */
package com.renvalor.xqipao.ui.home.presenter;

import android.content.Context;

import com.renvalor.xqipao.base.presenter.BasePresenter;
import com.renvalor.xqipao.data.UserInfoModel;
import com.renvalor.xqipao.data.api.BaseObserver;
import com.renvalor.xqipao.ui.home.contacts.MeContacts;

import io.reactivex.disposables.Disposable;

public class MePresenter extends BasePresenter<MeContacts.View> implements MeContacts.IMePre {

    public MePresenter(MeContacts.View v, Context mContext) {
        super(v, mContext);
    }

    @Override
    public void serviceUser() {
        api.serviceUser(new BaseObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The subscription goes to BasePresenter's addDisposable, so the base class holds
                // it rather than this observer.
                addDisposable(d);
            }

            @Override
            public void onNext(String s) {
                // The reply string goes to the view unchanged.
                MvpRef.get().serviceUserSuccess(s);
            }
        });
    }

    @Override
    public void userInfo() {
        api.userInfo(new BaseObserver<UserInfoModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(UserInfoModel model) {
                MvpRef.get().userInfoSuccess(model);
            }
        });
    }
}
