/*
 * Pairs the requests the fishing screen makes (ICatFishingPre) with the callbacks that carry their
 * answers back (View). Each get request has one View method; startFishing has two, fishingSuccess
 * and fishingFail.
 */
package com.renvalor.xqipao.ui.game.contacts;

import android.app.Activity;

import com.renvalor.xqipao.base.presenter.IPresenter;
import com.renvalor.xqipao.base.view.IView;
import com.renvalor.xqipao.data.CatFishingModel;
import com.renvalor.xqipao.data.CatHelpModel;
import com.renvalor.xqipao.data.EggGiftModel;
import com.renvalor.xqipao.data.WinJackpotModel;

import java.util.List;

//小猫钓鱼
public final class CatFishingContacts {

    public interface ICatFishingPre extends IPresenter {
        void getBalance();

        /**
         * number is the cast count the screen sends, which is 1, 10 or 100.
         */
        void startFishing(int number);

        void getCatHelp();

        void getCatWinJackpot();

        void getWinRanking();
    }

    public interface View extends IView<Activity> {
        void setBalance(String balance);

        void fishingSuccess(List<EggGiftModel> gifts);

        /** The round failed (too little balance, network): the progress goes back. */
        void fishingFail();

        void setHelp(CatHelpModel model);

        void setJackpot(List<WinJackpotModel> list);

        void setRanking(List<CatFishingModel> list);
    }
}
