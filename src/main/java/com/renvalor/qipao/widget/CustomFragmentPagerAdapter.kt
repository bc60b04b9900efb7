/*
 * Feeds a pager a fixed array of fragments, one page per element; the array must be non-null
 * whenever the pager asks for an item or the count.
 */
package com.renvalor.qipao.widget

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

class CustomFragmentPagerAdapter (var mFragments:Array<Fragment>?, var fragmentManager:FragmentManager):FragmentPagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment {
        return mFragments!![position]
    }

    override fun getCount(): Int {
        return mFragments!!.size
    }

}
