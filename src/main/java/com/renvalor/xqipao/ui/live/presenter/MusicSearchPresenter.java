/*
 * Presenter for the music search screen that only hands its view and context to BasePresenter,
 * adding no behaviour of its own.
 */
package com.renvalor.xqipao.ui.live.presenter;

import android.content.Context;

import com.renvalor.xqipao.base.presenter.BasePresenter;
import com.renvalor.xqipao.ui.live.contacts.MusicSearchContacts;

public class MusicSearchPresenter extends BasePresenter<MusicSearchContacts.View>
        implements MusicSearchContacts.IMusicSearchPre{

    public MusicSearchPresenter(MusicSearchContacts.View v, Context mContext) {
        super(v, mContext);
    }
}
