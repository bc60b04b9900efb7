/*
 * The checked button's position among the tab bar's children picks which of the three pages in
 * tabs to show. show adds that page on first use, shows it and hides the other added pages.
 * Because pages are hidden rather than replaced, each keeps its state when the user switches tabs.
 */
package com.renvalor.xqipao.ui.home.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.lnkj.renvalor.R;
import com.renvalor.xqipao.base.presenter.IPresenter;
import com.renvalor.xqipao.base.view.BaseActivity;
import com.renvalor.xqipao.ui.home.fragment.LiveFragment;
import com.renvalor.xqipao.ui.home.fragment.MeFragment;
import com.renvalor.xqipao.ui.home.fragment.NewsFragment;

/**
 * The main screen, opened after login: its tab bar switches between the rooms, messages and me
 * tabs; the rooms tab shows first.
 */
public class HomeActivity extends BaseActivity<IPresenter> {
    /**
     * The array order must match the order of the radio buttons in rg_home, because show indexes
     * it by child position.
     */
    private final Fragment[] tabs = {LiveFragment.newInstance(), new NewsFragment(), MeFragment.newInstance("我的")};

    public HomeActivity() {
        super(R.layout.activity_home);
    }

    @Override
    protected void initView() {
        RadioGroup rgHome = findViewById(R.id.rg_home);
        rgHome.setOnCheckedChangeListener((group, checkedId) -> show(group.indexOfChild(group.findViewById(checkedId))));
        // Checking the rooms button fires the listener, and that is what puts the first page on
        // screen.
        rgHome.check(R.id.rb_live);
    }

    /** Shows the tab's page, adding it the first time. */
    private void show(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            if (i == index && !tabs[i].isAdded()) transaction.add(R.id.fl_content, tabs[i]);
            if (i == index) transaction.show(tabs[i]);
            else if (tabs[i].isAdded()) transaction.hide(tabs[i]);
        }
        // commitNow applies the change at once, so isAdded is already true on the next switch and
        // the page is not added twice.
        transaction.commitNow();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }
}
