/*
 * Logout contract: the presenter takes a user id string, and the view, bound to a plain Activity
 * rather than a FragmentActivity, gets a success call with no arguments.
 */
package com.renvalor.xqipao.ui.home.contacts;

import android.app.Activity;

import com.renvalor.xqipao.base.presenter.IPresenter;
import com.renvalor.xqipao.base.view.IView;

public final class HomeContacts {

    public interface View extends IView<Activity> {
        //退出登录
        void quitSuccess();

    }

    public interface IHomePre extends IPresenter {
        //退出登录
        void quit(String uid);
    }
}
