package com.renvalor.qipao.ui.fragment0.rank.right

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
