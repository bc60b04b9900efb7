/*
 * Declares empty presenter and view contracts for the music search screen, giving it the base
 * IPresenter and IView<Activity> types with no extra methods.
 */
package com.renvalor.xqipao.ui.live.contacts;

import android.app.Activity;

import com.renvalor.xqipao.base.presenter.IPresenter;
import com.renvalor.xqipao.base.view.IView;

//音乐搜索 (no operations)
public final class MusicSearchContacts {

    public interface IMusicSearchPre extends IPresenter {
    }

    public interface View extends IView<Activity> {
    }
}
