/*
 * Contract for the user's own page: the presenter has two requests with no arguments and no
 * declared call order, and the view has one result callback for each, a String for support and a
 * UserInfoModel.
 */
package com.renvalor.xqipao.ui.home.contacts;

import android.support.v4.app.FragmentActivity;

import com.renvalor.xqipao.base.presenter.IPresenter;
import com.renvalor.xqipao.base.view.IView;
import com.renvalor.xqipao.data.UserInfoModel;

public final class MeContacts {

    public interface View extends IView<FragmentActivity> {

        void serviceUserSuccess(String qq);//返回客服

        void userInfoSuccess(UserInfoModel model);//返回用户信息
    }

    public interface IMePre extends IPresenter {

        void serviceUser();//获取客服

        void userInfo();//获取用户信息
    }
}
