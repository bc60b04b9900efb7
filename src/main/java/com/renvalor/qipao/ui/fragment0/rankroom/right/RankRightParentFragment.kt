package com.renvalor.qipao.ui.fragment0.rankroom.right

import android.os.Bundle
import com.renvalor.qipao.ui.fragment0.rank.RankPeriodFragment

/**
 * Top-level private constants are file-scoped, so the sibling files' same names never clash.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * The charm ranking of the room in the "id" argument by period.
 */
class RankRightParentFragment : RankPeriodFragment() {
    override fun page(args: Bundle) = RankRightFragment.newInstance(args)

    companion object {
        fun newInstance(args: Bundle?): RankRightParentFragment = RankRightParentFragment().apply { arguments = args }
    }
}
