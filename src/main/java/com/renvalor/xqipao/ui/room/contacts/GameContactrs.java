package com.renvalor.xqipao.ui.room.contacts;

import android.support.v4.app.FragmentActivity;

import com.renvalor.xqipao.base.presenter.IPresenter;
import com.renvalor.xqipao.base.view.IView;
import com.renvalor.xqipao.data.GameInfo;

public final class GameContactrs {
    public interface IGamePre extends IPresenter{
        void start();
    }

    public interface View extends IView<FragmentActivity>{

        /**
         * Takes exactly three GameInfo values by position, with no list or count.
         */
        void setData(GameInfo model, GameInfo model1, GameInfo model2);
    }

}
