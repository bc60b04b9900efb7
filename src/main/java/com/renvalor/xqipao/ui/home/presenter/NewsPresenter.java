/*
 * Requests the user's news for a NewsContacts.View. userNews subscribes through the base class's
 * api, hands the Disposable to addDisposable, and passes the NewsModel reply on through
 * userNewsSuccess.
 */
package com.renvalor.xqipao.ui.home.presenter;

import android.content.Context;

import com.renvalor.xqipao.base.presenter.BasePresenter;
import com.renvalor.xqipao.data.NewsModel;
import com.renvalor.xqipao.data.api.BaseObserver;
import com.renvalor.xqipao.ui.home.contacts.NewsContacts;

import io.reactivex.disposables.Disposable;

public class NewsPresenter extends BasePresenter<NewsContacts.View> implements NewsContacts.INewsPre {

    public NewsPresenter(NewsContacts.View v, Context mContext) {
        super(v, mContext);
    }

    @Override
    public void userNews() {
        api.userNews(new BaseObserver<NewsModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(NewsModel model) {
                // The reply is dropped when MvpRef.get() yields no view.
                if (MvpRef.get() != null) MvpRef.get().userNewsSuccess(model);
            }
        });
    }
}
