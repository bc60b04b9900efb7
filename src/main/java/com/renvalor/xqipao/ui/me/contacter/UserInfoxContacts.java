/*
 * Contract between the user-profile view and its presenter. The presenter loads a profile and
 * follows or unfollows the user, and the view gets back the profile model or a callback when the
 * follow request is done.
 */
package com.renvalor.xqipao.ui.me.contacter;

import android.app.Activity;

import com.renvalor.xqipao.base.presenter.IPresenter;
import com.renvalor.xqipao.base.view.IView;
import com.renvalor.xqipao.data.UserInfoDataModel;

public final class UserInfoxContacts {

    /**
     * The view is bound to an Activity through IView.
     */
    public interface View extends IView<Activity> {
        void userInfoDataSuccess(UserInfoDataModel userInfoDataModel);//返回用户资料

        void followUserSuccess();//关注或取消关注成功
    }

    public interface IUserInfoxPre extends IPresenter {
        void userInfoData(String userId, String emchatUsername);//获取用户资料

        void followUser(String userId, int type);//type 1 关注 2 取消关注
    }
}
