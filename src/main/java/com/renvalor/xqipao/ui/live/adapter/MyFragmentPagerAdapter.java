/*
 * Turns a list of fragments into ViewPager pages: getItem returns the fragment at a position and
 * getCount returns the list size. The list is kept by reference, not copied, and
 * FragmentPagerAdapter keeps the fragments it has already added, so the list should not change
 * once the pager uses it.
 */
package com.renvalor.xqipao.ui.live.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages for a ViewPager, one per fragment, in list order.
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public MyFragmentPagerAdapter(List<Fragment> fragments, FragmentManager fm) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
