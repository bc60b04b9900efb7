package com.renvalor.qipao.ui.fragment0.rankroom.right

import android.os.Bundle
import android.support.v4.app.Fragment
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseFragment2
import com.renvalor.qipao.widget.CustomFragmentPagerAdapter
import kotlinx.android.synthetic.main.fragment_rank_parent.*

/**
 * Top-level private constants are file-scoped, so the sibling files' same names never clash.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * The charm ranking of the room in the "id" argument by period:
 * a RankRightFragment page for each type (1 day, 2 week, 3 month).
 */
class RankRightParentFragment : BaseFragment2() {
    override fun getLayoutRes(): Int = R.layout.fragment_rank_parent

    override fun initAll() {
        vp.adapter = CustomFragmentPagerAdapter(Array<Fragment>(3) {
            RankRightFragment.newInstance(Bundle().apply {
                putString("id", arguments?.getString("id"))
                putInt("type", it + 1)
            })
        }, childFragmentManager)
        vp.offscreenPageLimit = 2
        stl.setViewPager(vp, arrayOf("日榜", "周榜", "月榜"))
    }

    override fun setListener() {
    }

    override fun processLogic() {
    }

    companion object {
        fun newInstance(args: Bundle?): RankRightParentFragment = RankRightParentFragment().apply { arguments = args }
    }
}
