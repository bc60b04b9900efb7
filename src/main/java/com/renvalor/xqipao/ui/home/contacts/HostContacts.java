/*
 * Contract for the list of rooms a host has live: the presenter's request takes no arguments, and
 * the view gets a RoomModel list plus a separate completion call.
 */
package com.renvalor.xqipao.ui.home.contacts;

import android.support.v4.app.FragmentActivity;

import com.renvalor.xqipao.base.presenter.IPresenter;
import com.renvalor.xqipao.base.view.IView;
import com.renvalor.xqipao.data.RoomModel;

import java.util.List;

public final class HostContacts {

    public interface View extends IView<FragmentActivity> {
        //返回房间数据
        void hostRoomSuccess(List<RoomModel> model);

        void hostRoomComplete();
    }

    public interface IHostPre extends IPresenter {
        void getHostRoom();//房主开播房间列表
    }
}
