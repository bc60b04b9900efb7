package com.renvalor.xqipao.ui.room.contacts;

import android.support.v4.app.FragmentActivity;

import com.renvalor.xqipao.base.presenter.IPresenter;
import com.renvalor.xqipao.base.view.IView;

//正在排麦（麦上麦下的人）
public final class HoldingWheatContacts {

    /**
     * Both contracts are empty and add nothing beyond IPresenter and IView.
     */
    public interface IHoldingWheatPre extends IPresenter{

    }

    public interface View extends IView<FragmentActivity>{

    }
}
