/*
 * Connects the room ranking screen and its presenter. The view starts getRoomRankingList, and the
 * presenter answers through setNo1, setNo2, setNo3, setListData and networkCompletion.
 */
package com.renvalor.xqipao.ui.live.contacts;

import android.app.Activity;

import com.renvalor.xqipao.base.presenter.IPresenter;
import com.renvalor.xqipao.base.view.IView;
import com.renvalor.xqipao.data.RoomRankingModel;

import java.util.List;

//房间榜
public final class RoomRankingContacts {

    public interface IRoomRankingPre extends IPresenter {
        void getRoomRankingList();
    }

    public interface View extends IView<Activity> {
        /**
         * One call per podium place; RankingListActivity maps each place to its own slot of views.
         */
        void setNo1(RoomRankingModel model);

        void setNo2(RoomRankingModel model);

        void setNo3(RoomRankingModel model);

        /** The rooms after the first three. */
        void setListData(List<RoomRankingModel> data);

        void networkCompletion();
    }

}
