/*
 * Presenter that fetches the room ranking once per getRoomRankingList call and splits the result
 * between the view's podium slots and its list. The request carries the application's current
 * token. Each subscription is registered through addDisposable so the base presenter can track it.
 * Results go to the view through MvpRef, and networkCompletion is signalled from onComplete.
 */
package com.renvalor.xqipao.ui.live.presenter;

import android.content.Context;

import com.renvalor.qipao.MyApplication;
import com.renvalor.xqipao.base.presenter.BasePresenter;
import com.renvalor.xqipao.data.RoomRankingModel;
import com.renvalor.xqipao.data.api.BaseObserver;
import com.renvalor.xqipao.ui.live.contacts.RoomRankingContacts;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class RoomRankingPresenter extends BasePresenter<RoomRankingContacts.View>
        implements RoomRankingContacts.IRoomRankingPre{

    public RoomRankingPresenter(RoomRankingContacts.View v, Context mContext) {
        super(v, mContext);
    }

    @Override
    public void getRoomRankingList() {
        // The observer below is the only place results reach the view; this method returns before
        // any data arrives.
        api.getRoomRankingList(MyApplication.getInstance().getToken(), new BaseObserver<List<RoomRankingModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registering the subscription with the base presenter keeps it from outliving the
                // presenter's own disposal.
                addDisposable(d);
            }

            @Override
            public void onNext(List<RoomRankingModel> models) {
                // A null or empty result leaves the view untouched, so none of the slots or the
                // list is set.
                if (models == null || models.size() == 0) {
                    return;
                }

                // Ranks are taken by position, so the list is assumed to arrive already ordered
                // with first place at index 0.
                switch (models.size()) {
                    case 1:
                        MvpRef.get().setNo1(models.get(0));
                        break;

                    case 2:
                        MvpRef.get().setNo1(models.get(0));
                        MvpRef.get().setNo2(models.get(1));
                        break;

                    // three or more entries: top three plus the rest as a list
                    case 3:
                    default:
                        MvpRef.get().setNo1(models.get(0));
                        MvpRef.get().setNo2(models.get(1));
                        MvpRef.get().setNo3(models.get(2));
                        // With 5 models, indices 0–2 fill the podium and subList(3, 5) passes
                        // indices 3 and 4; with exactly 3 models the list is empty. setListData is
                        // only reached for three or more models.
                        MvpRef.get().setListData(models.subList(3, models.size()));
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onComplete() {
                // Only the completion path calls networkCompletion here; onError defers to
                // BaseObserver.
                MvpRef.get().networkCompletion();
            }
        });
    }
}
