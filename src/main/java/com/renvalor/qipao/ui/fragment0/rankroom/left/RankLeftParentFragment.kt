package com.renvalor.qipao.ui.fragment0.rankroom.left

import android.os.Bundle
import com.renvalor.qipao.ui.fragment0.rank.RankPeriodFragment

/**
 * Top-level private constants are file-scoped, so the sibling files' same names never clash.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * The wealth ranking of the room in the "id" argument by period.
 */
class RankLeftParentFragment : RankPeriodFragment() {
    override fun page(args: Bundle) = RankFragment.newInstance(args)

    companion object {
        fun newInstance(args: Bundle?): RankLeftParentFragment = RankLeftParentFragment().apply { arguments = args }
    }
}
