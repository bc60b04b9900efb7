/*
 * Pairs a presenter that loads online users for a room id with a FragmentActivity-bound view that
 * takes the list of OnlineModel items.
 */
package com.renvalor.xqipao.ui.room.contacts;

import android.support.v4.app.FragmentActivity;

import com.renvalor.xqipao.base.presenter.IPresenter;
import com.renvalor.xqipao.base.view.IView;
import com.renvalor.xqipao.data.OnlineModel;

import java.util.List;

//在线用户
public final class OnlineContacts {

    public interface IOnlinePre extends IPresenter{
        void roomOnline(String roomId);  //房间在线人数
    }

    public interface View extends IView<FragmentActivity>{
        void setRoomOnlineData(List<OnlineModel> data);
        /**
         * Takes no arguments and is separate from setRoomOnlineData, so completion is signalled
         * apart from any data.
         */
        void roomOnlineComplete();
    }
}
