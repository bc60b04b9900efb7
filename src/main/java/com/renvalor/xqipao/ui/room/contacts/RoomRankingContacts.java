/*
 * Pairs charm and wealth ranking loads, each keyed by room id and an int type, with a
 * FragmentActivity-bound view that takes ranking rows, the user's own entry and a completion
 * signal.
 */
package com.renvalor.xqipao.ui.room.contacts;

import android.support.v4.app.FragmentActivity;

import com.renvalor.xqipao.base.presenter.IPresenter;
import com.renvalor.xqipao.base.view.IView;
import com.renvalor.xqipao.data.CharmModel;

import java.util.List;

public final class RoomRankingContacts {

    public interface IRoomRankingPre extends IPresenter{
        void getCharmList(String roomId,int type);
        void getWealthList(String roomId,int type);
    }

    public interface View extends IView<FragmentActivity>{
        /**
         * Both getCharmList and getWealthList feed this one callback with CharmModel.ListsBean
         * rows.
         */
        void setData(List<CharmModel.ListsBean> data);

        void setUserData(CharmModel.MyBean model);

        void onComplete();

    }

}
