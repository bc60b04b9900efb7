/*
 * Serves a fixed list of prebuilt views to a ViewPager, adding each to the container when shown
 * and removing it when dropped.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.gift.gift

import android.support.v4.view.PagerAdapter
import android.view.View
import android.view.ViewGroup

/**
 * Pages over ready-made views, one grid of gifts each.
 */
class GiftPagerAdapter(val views: MutableList<View>) : PagerAdapter() {
    override fun getCount() = views.size

    /**
     * The view itself is the page key, because instantiateItem returns it, so identity comparison
     * is enough.
     */
    override fun isViewFromObject(view: View, any: Any) = view === any

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        container.addView(views[position])
        return views[position]
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }
}
