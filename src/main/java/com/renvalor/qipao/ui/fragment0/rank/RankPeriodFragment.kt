package com.renvalor.qipao.ui.fragment0.rank

import android.os.Bundle
import android.support.v4.app.Fragment
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseFragment2
import com.renvalor.qipao.widget.CustomFragmentPagerAdapter
import kotlinx.android.synthetic.main.fragment_rank_parent.*

/**
 * A ranking by period: a page for each type (1 day, 2 week, 3 month), each given this
 * fragment's arguments plus its "type".
 */
abstract class RankPeriodFragment : BaseFragment2() {
    abstract fun page(args: Bundle): Fragment

    override fun getLayoutRes(): Int = R.layout.fragment_rank_parent

    override fun initAll() {
        vp.adapter = CustomFragmentPagerAdapter(Array(3) {
            page(Bundle(arguments ?: Bundle()).apply { putInt("type", it + 1) })
        }, childFragmentManager)
        vp.offscreenPageLimit = 2
        stl.setViewPager(vp, arrayOf("日榜", "周榜", "月榜"))
    }

    override fun setListener() {
    }

    override fun processLogic() {
    }
}
