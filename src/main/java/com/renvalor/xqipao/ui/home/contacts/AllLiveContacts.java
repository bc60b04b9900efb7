/*
 * Pairs a view contract, bound to a FragmentActivity through IView, with a presenter contract that
 * loads all live rooms and marks or unmarks a single room by its string id.
 */
package com.renvalor.xqipao.ui.home.contacts;

import android.support.v4.app.FragmentActivity;

import com.renvalor.xqipao.base.presenter.IPresenter;
import com.renvalor.xqipao.base.view.IView;
import com.renvalor.xqipao.data.RoomModel;

import java.util.List;

public final class AllLiveContacts {

    public interface View extends IView<FragmentActivity> {
        //返回全部直播间数据
        void setAllRoomData(List<RoomModel> model);

        void allRoomComplete();
    }

    public interface IAllLivePre extends IPresenter {
        //获取全部直播间列表
        void getAllRoom();

        void collection(String rid);
        void cancelCollection(String rid);
    }
}
