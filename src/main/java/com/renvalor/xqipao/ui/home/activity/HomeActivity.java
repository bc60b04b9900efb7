package com.renvalor.xqipao.ui.home.activity;

import com.lnkj.renvalor.R;
import com.renvalor.xqipao.base.presenter.IPresenter;
import com.renvalor.xqipao.base.view.BaseActivity;

/**
 * The main screen, opened after login.
 */
public class HomeActivity extends BaseActivity<IPresenter> {

    public HomeActivity() {
        super(R.layout.activity_home);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }
}
