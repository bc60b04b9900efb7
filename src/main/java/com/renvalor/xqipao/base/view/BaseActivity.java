/*
 * Base for screens built around one layout and one presenter: the layout id comes through the
 * constructor, and onDestroy undoes the setup by closing the loading dialog, detaching the
 * presenter and unbinding views.
 */
package com.renvalor.xqipao.base.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renvalor.xqipao.base.presenter.BasePresenter;
import com.renvalor.xqipao.base.presenter.IPresenter;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A screen: sets its layout, binds its views and route extras, makes its presenter, then runs
 * initView, initData and setListener.
 */
public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity {
    protected P MvpPre;
    private final int layoutId;
    private Unbinder unbinder;
    private ProgressDialog loading;

    public BaseActivity(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract P bindPresenter();

    protected void setListener() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        // Binding comes before initView so it can use the bound views; the unbinder is kept for
        // onDestroy.
        unbinder = ButterKnife.bind(this);
        // Route extras are injected before bindPresenter, so the presenter and the init methods
        // can read them.
        ARouter.getInstance().inject(this);
        MvpPre = bindPresenter();
        initView();
        initData();
        setListener();
    }

    public void showLoading() {
        if (loading == null) {
            loading = new ProgressDialog(this);
            loading.setMessage("加载中...");
        }
        // Not shown once the activity is finishing, when its window may already be going.
        if (!isFinishing()) loading.show();
    }

    public void disLoading() {
        if (loading != null) loading.dismiss();
    }

    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onDestroy() {
        disLoading();
        // Only BasePresenter subclasses are detached, which disposes their running requests and
        // drops their view; other IPresenter kinds are left alone.
        if (MvpPre instanceof BasePresenter) ((BasePresenter) MvpPre).detachView();
        unbinder.unbind();
        super.onDestroy();
    }
}
