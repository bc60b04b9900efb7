package com.renvalor.qipao.ui.fragment2.vipcenter.vip

/**
 * File-private constants; nothing outside this file can read them.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
