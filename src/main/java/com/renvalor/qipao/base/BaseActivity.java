package com.renvalor.qipao.base;

import android.app.Dialog;
import android.app.ProgressDialog;

/**
 * A screen with a presenter, made by getMPresenter before initAll, and a loading dialog.
 */
public abstract class BaseActivity<P extends BasePresent<?>> extends BaseActivity2 {
    public P mPresenter;
    protected Dialog dialog;

    protected abstract P getMPresenter();

    @Override
    protected void beforeInit() {
        mPresenter = getMPresenter();
    }

    protected void initDialog() {
        ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("加载中...");
        progress.setCanceledOnTouchOutside(false);
        dialog = progress;
    }
}
