/*
 * Presenter that asks the server, with the app's token, whether the signed-in user already has a
 * room, and passes the raw string reply to the view's isFoundRoomSuccess. The subscription is
 * registered through addDisposable so the base presenter tracks it.
 */
package com.renvalor.xqipao.ui.room.presenter;

import android.content.Context;

import com.renvalor.qipao.MyApplication;
import com.renvalor.xqipao.base.presenter.BasePresenter;
import com.renvalor.xqipao.data.api.BaseObserver;
import com.renvalor.xqipao.ui.room.contacts.MeManageRoomConacts;

import io.reactivex.disposables.Disposable;

public class MeManageRoomPresenter extends BasePresenter<MeManageRoomConacts.View>
        implements MeManageRoomConacts.IMeRoomPre {

    public MeManageRoomPresenter(MeManageRoomConacts.View v, Context mContext) {
        super(v, mContext);
    }

    /** "1" when I have a room of my own. */
    @Override
    public void isFoundRoom() {
        api.isFoundRoom(MyApplication.getInstance().getToken(), new BaseObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(String s) {
                // The reply goes on unparsed, and the view decides what it means.
                MvpRef.get().isFoundRoomSuccess(s);
            }
        });
    }
}
