/*
 * Declares the view and presenter pair for a room list requested with one string key; the view
 * gets a list of RoomModel and a separate completion call with no arguments.
 */
package com.renvalor.xqipao.ui.home.contacts;

import android.support.v4.app.FragmentActivity;

import com.renvalor.xqipao.base.presenter.IPresenter;
import com.renvalor.xqipao.base.view.IView;
import com.renvalor.xqipao.data.RoomModel;

import java.util.List;

public final class DefaultLiveContacts {

    public interface View extends IView<FragmentActivity> {
        //返回房间列表数据
        void roomListtSuccess(List<RoomModel> roomModel);

        void roomListComplete();
    }

    public interface IDefaultLivePre extends IPresenter {
        //获取房间列表
        void getRoomList(String key);

    }
}
