/*
 * Pages through a fixed fragment array like the plain adapter, but takes each page's id from its
 * title's hash, so FragmentPagerAdapter tags and reuses fragments by title rather than by
 * position.
 */
package com.renvalor.qipao.widget

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

class CustomFragmentPagerAdapter2(var titles:Array<String>?, var mFragments:Array<Fragment>?, var fragmentManager:FragmentManager):FragmentPagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment {
        return mFragments!![position]
    }

    override fun getCount(): Int {
        return mFragments!!.size
    }

    override fun getItemId(position: Int): Long {
        // A null titles array or a null entry gives id 0, equal titles give equal ids, and titles
        // must be at least as long as mFragments.
        return (titles?.get(position)?.hashCode()?:0).toLong()
    }

}
