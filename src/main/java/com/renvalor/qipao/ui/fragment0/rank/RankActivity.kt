/*
 * Shows two ranking pages, built from RankLeftParentFragment and RankRightParentFragment, in a
 * ScrollViewPager and keeps the radio group rg in step with it. initAll builds the pages and the
 * adapter, and setListener wires the back arrow and registers the activity as rg's checked-change
 * listener. Checking rb0 or rb1 moves the pager through onCheckedChanged. Selecting a page checks
 * the radio child at the same index, with the listener detached meanwhile so the two callbacks
 * don't set each other off.
 */
package com.renvalor.qipao.ui.fragment0.rank

import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.RadioGroup

import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseActivity2
import com.renvalor.qipao.ui.fragment0.rank.left.RankLeftParentFragment
import com.renvalor.qipao.ui.fragment0.rank.right.RankRightParentFragment
import com.renvalor.qipao.widget.CustomFragmentPagerAdapter
import com.renvalor.qipao.widget.ScrollViewPager
import kotlinx.android.synthetic.main.activity_rank.*

class RankActivity : BaseActivity2() ,RadioGroup.OnCheckedChangeListener{
    // Pages in pager order: index 0 pairs with rb0 and rg's first child, index 1 with rb1 and the
    // second child.
    private lateinit var mFragments: Array<Fragment>
    private lateinit var adapter: CustomFragmentPagerAdapter
    private lateinit var title: Array<String>

    override fun getLayoutRes(): Int {
        return R.layout.activity_rank
    }

    override fun processLogic() {
    }

    override fun initAll() {
        initFragment()
    }

    override fun setListener() {
        iv_left.setOnClickListener(object: View.OnClickListener{
            override fun onClick(p0: View?) {
                onBackPressed()
            }
        })
        rg.setOnCheckedChangeListener(this)
    }

    /**
     * 初始化fragment
     */
    fun initFragment() {
        //initViewPager
        title = arrayOf("财富", "魅力")
        mFragments = arrayOf(RankLeftParentFragment.newInstance(null),
                            RankRightParentFragment.newInstance(null))
        adapter = CustomFragmentPagerAdapter(mFragments, supportFragmentManager)
        svp.setAdapter(adapter)
        // With only two pages, a limit of 2 keeps both fragments alive while the other one is
        // shown.
        svp.setOffscreenPageLimit(2)
        svp.setScroll(false);
        svp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // detach the listener so checking the tab doesn't move the pager again
                rg.setOnCheckedChangeListener(null)
                // Relies on rg's children being in the same order as the pages, so page 1 checks
                // child 1.
                rg.check(rg.getChildAt(position).getId());
                rg.setOnCheckedChangeListener(this@RankActivity);
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when(checkedId){
            com.lnkj.renvalor.R.id.rb0 ->{
                svp.setCurrentItem(0)
            }
            com.lnkj.renvalor.R.id.rb1 ->{
                svp.setCurrentItem(1)
            }
        }
    }
}
