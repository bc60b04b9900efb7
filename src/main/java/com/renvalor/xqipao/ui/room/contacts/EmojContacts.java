/*
 * Pairs an emoji presenter whose getFaceList takes no arguments with a FragmentActivity-bound view
 * that receives the resulting list of EmojiModel items.
 */
package com.renvalor.xqipao.ui.room.contacts;

import android.support.v4.app.FragmentActivity;

import com.renvalor.xqipao.base.presenter.IPresenter;
import com.renvalor.xqipao.base.view.IView;
import com.renvalor.xqipao.data.EmojiModel;

import java.util.List;

public final class EmojContacts {

   public interface IEmojPre extends IPresenter{
       void getFaceList();
   }

    public interface View extends IView<FragmentActivity>{
        void setFraceListData(List<EmojiModel> resultId);
    }

}
