/*
 * Room search contract: the presenter takes a keyword string and the view receives matches as a
 * list of SearchRoomInfo; unlike the room list contracts, it declares no completion callback.
 */
package com.renvalor.xqipao.ui.home.contacts;

import android.support.v4.app.FragmentActivity;

import com.renvalor.xqipao.base.presenter.IPresenter;
import com.renvalor.xqipao.base.view.IView;
import com.renvalor.xqipao.data.SearchRoomInfo;

import java.util.List;

public final class SearchRoomContacts {

    public interface View extends IView<FragmentActivity> {
        //返回房间搜索数据
        void searchRoomSuccess(List<SearchRoomInfo> info);
    }

    public interface ISearchRoomPre extends IPresenter {
        //搜索房间
        void searchRoom(String keyword );
    }
}
