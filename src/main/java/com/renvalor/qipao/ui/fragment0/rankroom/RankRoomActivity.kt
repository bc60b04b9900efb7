/*
 * Hosts two ranking pages for one room in a pager: the wealth page at index 0 and the charm page
 * at index 1. A two-button radio group drives the pager. The room id arrives as the "id" intent
 * extra and is copied into each page's arguments. The tab and the pager stay in step both ways: a
 * checked button selects its page, and a selected page checks the button at the same index.
 */
package com.renvalor.qipao.ui.fragment0.rankroom

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.widget.RadioGroup
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseActivity2
import com.renvalor.qipao.ui.fragment0.rankroom.left.RankLeftParentFragment
import com.renvalor.qipao.ui.fragment0.rankroom.right.RankRightParentFragment
import com.renvalor.qipao.widget.CustomFragmentPagerAdapter
import kotlinx.android.synthetic.main.activity_rank.*

class RankRoomActivity : BaseActivity2(), RadioGroup.OnCheckedChangeListener {
    var id: String = ""

    override fun initAll() {
        // A missing extra becomes an empty string, which is still passed on to both pages.
        id = intent.getStringExtra("id") ?: ""
        initFragment()
    }

    override fun setListener() {
        iv_left.setOnClickListener { onBackPressed() }
        rg.setOnCheckedChangeListener(this)
    }

    private lateinit var mFragments: Array<Fragment>
    private lateinit var title: Array<String>
    private lateinit var adapter: CustomFragmentPagerAdapter

    fun initFragment() {
        title = arrayOf("财富", "魅力")
        val f1 = RankLeftParentFragment.newInstance(Bundle().apply { putString("id", this@RankRoomActivity.id) })
        val f2 = RankRightParentFragment.newInstance(Bundle().apply { putString("id", this@RankRoomActivity.id) })

        mFragments = arrayOf(f1, f2)
        adapter = CustomFragmentPagerAdapter(mFragments, supportFragmentManager)
        svp.adapter = adapter
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs neither
        // rebuilds a page nor drops its loaded ranking.
        svp.offscreenPageLimit = 2
        svp.setScroll(false)

        svp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Sync the tab without triggering onCheckedChanged again
                rg.setOnCheckedChangeListener(null)
                // Relies on the group's children being the buttons in page order, so page 0 maps
                // to the first child and page 1 to the second.
                rg.check(rg.getChildAt(position).id)
                rg.setOnCheckedChangeListener(this@RankRoomActivity)
            }
        })
    }


    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Ids other than these two are ignored, and the pager stays on its current page.
        when (checkedId) {
            com.lnkj.renvalor.R.id.rb0 -> {
                svp.currentItem = 0
            }
            com.lnkj.renvalor.R.id.rb1 -> {
                svp.currentItem = 1
            }
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_rank
    }

    override fun processLogic() {
    }
}
