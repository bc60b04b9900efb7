package com.renvalor.qipao.base;

/**
 * A page with a presenter, made by getMPresenter before initAll.
 */
public abstract class BaseFragment<P extends BasePresent<?>> extends BaseFragment2 {
    public P mPresenter;

    protected abstract P getMPresenter();

    @Override
    protected void beforeInit() {
        mPresenter = getMPresenter();
    }
}
