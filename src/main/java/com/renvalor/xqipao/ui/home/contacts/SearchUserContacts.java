/*
 * User search contract shaped like the room search one: the presenter takes a keyword string, the
 * view receives a list of SearchUserInfo, and no completion callback is declared.
 */
package com.renvalor.xqipao.ui.home.contacts;

import android.support.v4.app.FragmentActivity;

import com.renvalor.xqipao.base.presenter.IPresenter;
import com.renvalor.xqipao.base.view.IView;
import com.renvalor.xqipao.data.SearchUserInfo;

import java.util.List;

public final class SearchUserContacts {

    public interface View extends IView<FragmentActivity> {
        //返回用户搜索数据
        void searchUserSuccess(List<SearchUserInfo> info);
    }

    public interface ISearchUserPre extends IPresenter {
        //搜索用户
        void searchUser(String keyword);
    }
}
