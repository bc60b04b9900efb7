/*
 * Declares an empty view and presenter pair, so neither interface adds anything beyond what IView
 * and IPresenter already declare.
 */
package com.renvalor.xqipao.ui.home.contacts;

import android.support.v4.app.FragmentActivity;

import com.renvalor.xqipao.base.presenter.IPresenter;
import com.renvalor.xqipao.base.view.IView;

public final class LiveRoomAllContacts {

    public interface View extends IView<FragmentActivity> {

    }

    public interface ILiveRoomAllPre extends IPresenter {
    }
}
