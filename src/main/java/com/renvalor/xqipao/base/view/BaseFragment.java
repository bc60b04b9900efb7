/*
 * Ties each page's views and presenter to the view's lifetime rather than the fragment's: both are
 * built in onCreateView and torn down in onDestroyView, so a fragment whose view is created again
 * gets a fresh presenter.
 */
package com.renvalor.xqipao.base.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvalor.xqipao.base.presenter.BasePresenter;
import com.renvalor.xqipao.base.presenter.IPresenter;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A page: inflates its layout, binds its views, makes its presenter, then runs initView and
 * initData.
 */
public abstract class BaseFragment<P extends IPresenter> extends Fragment {
    protected P MvpPre;
    protected Context mContext;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract P bindPresenter();

    protected abstract void initView(View view);

    protected abstract void initData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set in onAttach, which runs before onCreateView, so the presenter built there can
        // already use mContext.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        MvpPre = bindPresenter();
        initView(view);
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Stops requests whose results would otherwise reach views that are being destroyed.
        if (MvpPre instanceof BasePresenter) ((BasePresenter) MvpPre).detachView();
        unbinder.unbind();
        super.onDestroyView();
    }
}
