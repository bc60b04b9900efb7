/*
 * Runs once, when the platform first creates the dialog: the layout is set before initLogic,
 * setListener and processLogic, so all three can already find its views.
 */
package com.renvalor.qipao.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

/**
 * A dialog with its own layout: runs initLogic, setListener, processLogic once it is created.
 */
public abstract class BaseDialog extends Dialog {
    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected abstract int getLayoutRes();

    protected abstract void initLogic();

    protected abstract void setListener();

    protected abstract void processLogic();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutRes());
        initLogic();
        setListener();
        processLogic();
    }
}
