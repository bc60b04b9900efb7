package com.renvalor.qipao.ui.fragment0.rankroom.right

/**
 * Top-level private constants are file-scoped, so the sibling files' same names never clash.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
