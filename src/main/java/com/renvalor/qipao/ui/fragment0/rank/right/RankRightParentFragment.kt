/*
 * Builds each page of RankPeriodFragment as a RankRightFragment, passing that page's Bundle
 * through unchanged as its arguments; newInstance attaches optional arguments to the parent.
 */
package com.renvalor.qipao.ui.fragment0.rank.right

import android.os.Bundle
import com.renvalor.qipao.ui.fragment0.rank.RankPeriodFragment

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * The charm ranking by period.
 */
class RankRightParentFragment : RankPeriodFragment() {
    override fun page(args: Bundle) = RankRightFragment.newInstance(args)

    companion object {
        fun newInstance(args: Bundle?): RankRightParentFragment = RankRightParentFragment().apply { arguments = args }
    }
}
