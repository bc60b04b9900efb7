/*
 * Message list contract: the presenter's request takes no arguments, and the view receives the
 * result as a single NewsModel rather than a list.
 */
package com.renvalor.xqipao.ui.home.contacts;

import android.support.v4.app.FragmentActivity;

import com.renvalor.xqipao.base.presenter.IPresenter;
import com.renvalor.xqipao.base.view.IView;
import com.renvalor.xqipao.data.NewsModel;

public final class NewsContacts {

    public interface View extends IView<FragmentActivity> {
        //获取消息列表
        void userNewsSuccess(NewsModel model);
    }

    public interface INewsPre extends IPresenter {
        //获取消息列表
        void userNews();
    }
}
