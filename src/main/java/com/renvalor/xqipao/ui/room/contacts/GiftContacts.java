/*
 * Pairs a gift presenter with two argument-free loads, giftWall and userBackPack, with a
 * FragmentActivity-bound view whose single setData callback takes a list of GiftModel.
 */
package com.renvalor.xqipao.ui.room.contacts;

import android.support.v4.app.FragmentActivity;

import com.renvalor.xqipao.base.presenter.IPresenter;
import com.renvalor.xqipao.base.view.IView;
import com.renvalor.xqipao.data.GiftModel;

import java.util.List;

public final class GiftContacts {

    public interface IGiftPre extends IPresenter{
        /**
         * Both loads share the one setData callback, so nothing in the call tells the view which
         * load produced a list.
         */
        void giftWall();
         void userBackPack();
    }

    public interface View extends IView<FragmentActivity>{

        void setData(List<GiftModel> data);
    }

}
