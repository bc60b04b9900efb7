/*
 * Each request reads the signed-in token, calls the api and hands the answer to the view through
 * an observer that registers its subscription with addDisposable. Most requests use the generic
 * observer from to, whose errors fall back to BaseObserver's toast. startFishing has its own
 * observer, which also tells the view of failure and broadcasts the prizes over the WebSocket.
 */
package com.renvalor.xqipao.ui.game.presenter;

import android.content.Context;

import com.renvalor.qipao.MyApplication;
import com.renvalor.xqipao.base.presenter.BasePresenter;
import com.renvalor.xqipao.data.EggGiftModel;
import com.renvalor.xqipao.data.api.BaseObserver;
import com.renvalor.xqipao.ui.game.contacts.CatFishingContacts;
import com.renvalor.xqipao.utils.WebSocketUtils;

import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class CatFishingPresenter extends BasePresenter<CatFishingContacts.View> implements CatFishingContacts.ICatFishingPre {

    public CatFishingPresenter(CatFishingContacts.View v, Context mContext) {
        super(v, mContext);
    }

    private String token() {
        // The token is read fresh on each request, so a new login is picked up without rebuilding
        // the presenter.
        return MyApplication.getInstance().getToken();
    }

    /** An observer handing the data to the view while it is there. */
    private <T> BaseObserver<T> to(Consumer<T> then) {
        return new BaseObserver<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(T t) {
                try {
                    // The view is checked first, so an answer that arrives after the screen is
                    // gone is dropped. A checked exception from the consumer is rethrown unchecked
                    // because onNext cannot declare it.
                    if (MvpRef.get() != null) then.accept(t);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        };
    }

    @Override
    public void getBalance() {
        api.getBalance(token(), to(s -> MvpRef.get().setBalance(s)));
    }

    /** The prizes go to the view, then to every room as the service-wide banner. */
    @Override
    public void startFishing(int number) {
        api.startFishing(token(), number, new BaseObserver<List<EggGiftModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(List<EggGiftModel> gifts) {
                if (MvpRef.get() != null) MvpRef.get().fishingSuccess(gifts);
                // The broadcast runs even when the view is gone, so prizes are announced whenever
                // the server has awarded them.
                WebSocketUtils.getInstance().refresh1(gifts);
            }

            @Override
            public void onError(Throwable e) {
                // BaseObserver's toast shows first, then the view resets its progress ring.
                super.onError(e);
                if (MvpRef.get() != null) MvpRef.get().fishingFail();
            }
        });
    }

    @Override
    public void getCatHelp() {
        api.getCatHelp(token(), to(m -> MvpRef.get().setHelp(m)));
    }

    @Override
    public void getCatWinJackpot() {
        api.getCatWinJackpot(token(), to(l -> MvpRef.get().setJackpot(l)));
    }

    @Override
    public void getWinRanking() {
        api.getWinRanking(token(), to(l -> MvpRef.get().setRanking(l)));
    }
}
