package com.renvalor.qipao.base;

import android.content.Context;

/**
 * A presenter bound to its view; it talks to the view only through mView.
 */
public abstract class BasePresent<V extends BaseView> {
    protected V mView;
    protected Context mContext;

    public void attachView(V view) {
        mView = view;
        mContext = view.getContext();
    }

    public V getMView() {
        return mView;
    }

    public Context getMContext() {
        return mContext;
    }
}
