/*
 * Shows the gift list as swipeable pages of grids with a dot indicator, and keeps the selection in
 * step across the pages by gift id. initAll asks the presenter for the list. The giftWall callback
 * cuts the list into pages of eight and builds a four-column grid for each page. A tap on any grid
 * marks the tapped id in allBeen, then refresh copies that choice into every page adapter and
 * redraws them all. The fields map, adapters, views and allBeen hold the state that these steps
 * fill and read.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.gift.gift

import android.content.Context
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseFragment
import me.relex.circleindicator.CircleIndicator

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class GiftFragment : BaseFragment<GiftContract.Present>(), GiftContract.View {

    override fun getLayoutRes(): Int {
        return R.layout.fragment_gift
    }

    override fun getMPresenter(): GiftContract.Present {
        // The presenter is attached to this fragment as it is created, so its callbacks reach
        // giftWall and onError here.
        return GiftPresent().apply { attachView(this@GiftFragment) }
    }

    override fun processLogic() {
    }

    override fun setListener() {
    }

    override fun initAll() {
        mPresenter?.giftWall()
    }

    override fun getContext(): Context {
        return mContext
    }

    override fun onEmpty() {
    }

    override fun onError() {
    }

    /**
     * Maps each page index to that page's gifts.
     */
    internal var map: MutableMap<Int, List<GiftBean>> = HashMap()
    internal var adapters: MutableList<GiftAdapter> = ArrayList()
    internal var views: MutableList<View> = ArrayList()

    override fun giftWall(been: MutableList<GiftBean>?) {
        if (been == null) {
            return
        }
        allBeen = been
        try {

            // split the gifts into pages of 8
            var i = 0
            val length = 8
            var count = 0
            while (i < been.size) {
                // With 19 gifts the pages span 0–8, 8–16 and 16–19, so the last page holds 3
                // items; an end past the size is clamped below.
                val end = i + length

                // subList returns a view backed by been, so each page holds the same GiftBean
                // objects as allBeen.
                val subList: MutableList<GiftBean> = if (end > been.size) {
                    been.subList(i, been.size)
                } else {
                    been.subList(i, end)
                }

                map[count++] = subList
                views.add(initGridView(subList))
                i = end

            }

            val adapter = GiftPagerAdapter(views)
            // The pager gets its adapter before the indicator is attached, because setViewPager
            // reads that adapter to decide how many dots to draw.
            view!!.findViewById<ViewPager>(R.id.vp).adapter = adapter
            view!!.findViewById<CircleIndicator>(R.id.ci).setViewPager(view!!.findViewById<ViewPager>(R.id.vp))

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Holds the full list from the last giftWall call. The click handler writes the selection into
     * it and refresh reads it back.
     */
    var allBeen: MutableList<GiftBean> = ArrayList()

    private fun initGridView(been: MutableList<GiftBean>): View {
        val view = layoutInflater.inflate(R.layout.layout_gift_grid, null)
        val gridView = view.findViewById<View>(R.id.gv) as RecyclerView
        val adapter = GiftAdapter(been)
        gridView.layoutManager = GridLayoutManager(mContext, 4)
        adapter.bindToRecyclerView(gridView)
        adapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as GiftBean
            // Checks every gift whose id equals the tapped one and unchecks the rest, across all
            // pages.
            allBeen.forEach {
                it.isChecked = it.id == bean.id
            }
            refresh()
        }
        adapters.add(adapter)
        return view
    }

    fun refresh() {
        // Needs at least one checked gift in allBeen. The click handler sets one just before it
        // calls refresh.
        val bean = allBeen.filter { it.isChecked }[0]
        adapters.forEach {
            val beenTemp = it.data
            beenTemp.forEach {
                it.isChecked = bean.id == it.id
            }
            // Each adapter is redrawn because the old and new selections may sit on different
            // pages.
            it.notifyDataSetChanged()
        }

    }

    companion object {
        fun newInstance(arguments: Bundle?) =
                GiftFragment().apply {
                    this.arguments = arguments
                }
    }
}
